/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (the AMap search SDK, which no package
 * registry serves). A small working replacement of the map server's place search: it searches the
 * places in the data file com/amap/api/services/pois.csv (shipped in stubs/, read from the class
 * path; about 30 made-up places around the stand-in location's default point in 西安市 and some in
 * 北京市). searchPOIAsyn answers through the listener later, on the main looper, with code 1000.
 *
 * A search keeps the places that
 *   - lie in the query's city, when it names one: the city, district or province name (a trailing
 *     市 ignored) or the district's area code equals it;
 *   - contain the keyword, when there is one, in their title, address, district, city or province;
 *   - lie within the bound's radius of its centre (great-circle distance), when a bound is set;
 *     these come nearest first.
 * and answers the query's page of them: page 0 is the first, pageSize places a page (20 unset).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final String DATA_FILE = "/com/amap/api/services/pois.csv";
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static List<PoiItem> allPois;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult poiResult, int code);

        void onPoiItemSearched(PoiItem poiItem, int code);
    }

    /** What to look for: a keyword, a place type (not used by this stand-in) and a city. */
    public static class Query {
        private String keyword;
        private String type;
        private String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: its centre and radius in metres. */
    public static class SearchBound {
        private LatLonPoint center;
        private int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult(search(q, b));
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, final SearchBound b) {
        String city = normalize(q.city);
        String keyword = q.keyword == null ? "" : q.keyword.trim().toLowerCase();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : pois()) {
            if (!city.isEmpty() && !city.equals(normalize(poi.getCityName()))
                    && !city.equals(normalize(poi.getAdName()))
                    && !city.equals(normalize(poi.getProvinceName()))
                    && !city.equals(poi.getAdCode())) {
                continue;
            }
            if (!keyword.isEmpty() && !(poi.getTitle() + "|" + poi.getSnippet() + "|" + poi.getAdName() + "|"
                    + poi.getCityName() + "|" + poi.getProvinceName()).toLowerCase().contains(keyword)) {
                continue;
            }
            if (b != null && distance(b.center, poi.getLatLonPoint()) > b.radiusInMeters) {
                continue;
            }
            found.add(poi);
        }
        if (b != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem o1, PoiItem o2) {
                    return Double.compare(distance(b.center, o1.getLatLonPoint()),
                            distance(b.center, o2.getLatLonPoint()));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int size = q.pageSize > 0 ? q.pageSize : 20;
        long from = (long) Math.max(q.pageNum, 0) * size;
        for (long i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get((int) i));
        }
        return page;
    }

    private static String normalize(String name) {
        String n = name == null ? "" : name.trim();
        if (n.endsWith("市")) {
            n = n.substring(0, n.length() - 1);
        }
        return n;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Reads the data file once. Lines: title,address,latitude,longitude,province,city,district,
     * adcode; the first line names the columns and lines starting with # are skipped.
     */
    private static synchronized List<PoiItem> pois() {
        if (allPois != null) {
            return allPois;
        }
        InputStream in = PoiSearch.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IllegalStateException(DATA_FILE + " is not on the class path (it lives in stubs/)");
        }
        List<PoiItem> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            boolean header = true;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (header) {
                    header = false;
                    continue;
                }
                String[] f = line.split(",", -1);
                list.add(new PoiItem(f[0].trim(), f[1].trim(),
                        new LatLonPoint(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())),
                        f[4].trim(), f[5].trim(), f[6].trim(), f[7].trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        allPois = list;
        return allPois;
    }
}

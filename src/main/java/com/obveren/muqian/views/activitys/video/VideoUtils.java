/*
 * Reads a video's duration in milliseconds as text via MediaMetadataRetriever, choosing the
 * network or file form of setDataSource by the path's prefix.
 */
package com.obveren.muqian.views.activitys.video;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class VideoUtils {
    /**
     * 获取视频时长（毫秒，文本）。读不出来时返回 null。
     * The path may be a local file or an http url.
     */
    public static String getTimeFromMedia(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                // Paths starting with "http", https included, take the network overload, here with
                // no extra headers.
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // A null path also lands here, through the NullPointerException from startsWith.
            return null;
        } finally {
            try {
                // Runs on success and failure alike; an error from release is swallowed so it
                // cannot replace the result.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}

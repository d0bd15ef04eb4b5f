/*
 * Shows a swipeable full-screen gallery of the image paths or URLs passed in the launching intent.
 * The user can delete the current image after a confirmation, and the activity returns the
 * remaining list when it closes. initViews binds the views, reads the intent extras, wires the
 * click listeners, then builds one Glide-loaded ImageView per path and hands that list to the
 * inner ImagePagerAdapter. The photos and views lists stay index-aligned, and position tracks the
 * selected page so deletePhotos removes the same entry from both. Each exit handled here finishes
 * with result code DELETE_PHOTO and the current list under the "photos" key.
 */
package com.obveren.muqian.utils;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;

public class PhotosGalleryActivity extends CustomBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys a caller uses to pass the path list and the page to open first;
     * initVariable reads both.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    // 图片的URL地址
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Holds one ImageView per entry of photos at the same index; the adapter holds this same list
     * object.
     */
    private ArrayList<ImageView> views = new ArrayList<>();//对应每一张图片

    private ImagePagerAdapter mAdapter;

    /**
     * Starting page from EXTRA_IMAGE_INDEX, defaulting to 0; applied once at the end of initView.
     */
    private int pagerPosition;
    private TextView indicator;

    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Result code passed to setResult on every exit this class handles, whether or not anything
     * was deleted.
     */
    private static final int DELETE_PHOTO = 2;

    LayoutInflater inflater;
    Intent intent;

    @BindView(R.id.photos_viewPage)
    ViewPager photosViewPage;
    @BindView(R.id.photos_page)
    TextView photosPage;
    @BindView(R.id.gallery_back)
    ImageView galleryBack;
    @BindView(R.id.gallery_delete)
    TextView galleryDelete;
    @BindView(R.id.gallery_ok)
    ImageView galleryOk;
    private Intent mIntent;
    /**
     * Index of the page on screen, written by onPageSelected; it stays 0 until a page selection is
     * reported.
     */
    private int position;
    /**
     * Result extra key under which the remaining path list is returned to the caller.
     */
    private static final String PHOTOS = "photos";

    @Override
    protected int setLayoutId() {
        return R.layout.photos_gallery;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before initEvent, which dereferences the bound fields.
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(this);
        // initVariable must run before initView, which builds one page for each entry of photos
        // loaded here.
        initVariable();
        initEvent();
        initView();
    }

    private void initEvent() {
        galleryBack.setOnClickListener(this);
        galleryDelete.setOnClickListener(this);
        galleryOk.setOnClickListener(this);

        photosViewPage.setOnClickListener(this);
    }

    /**
     * Removes the photo at position from both lists, or ends the activity when only one is left.
     * Example: with three photos and position 1, both lists drop index 1, the adapter is
     * refreshed, and the indicator is formatted with 2 and a count of 2.
     */
    private void deletePhotos() {

        // Deleting the last image finishes the activity instead of leaving an empty pager, and the
        // caller receives an empty list.
        if (views.size() == 1) {
            photos.clear();
            intent=new Intent();
            intent.putStringArrayListExtra(PHOTOS,photos);
            setResult(DELETE_PHOTO,intent);
            this.finish();
        } else {

            // Detaches all pages before the data change, so the pager rebuilds its pages from the
            // shortened list.
            photosViewPage.removeAllViews();

            photos.remove(position);
            // Removes by object; each ImageView is a distinct instance, so this drops exactly the
            // entry at position and keeps views aligned with photos.
            views.remove(views.get(position));

            // Refreshes the adapter's cached size, which instantiateItem and destroyItem use as
            // the modulus.
            mAdapter.setListViews(views);
            mAdapter.notifyDataSetChanged();
            // position is left unchanged, so the label shows the same index against the new count.
            CharSequence text = getString(R.string.viewpager_indicator,
                    position + 1, photosViewPage.getAdapter().getCount());
            indicator.setText(text);

        }

    }

    private void initView() {


        for (int i=0;i<photos.size();i++){
            ImageView iv=new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Both branches pass the string to Glide unchanged, so remote URLs and local paths
            // load the same way.
            if (photos.get(i).contains("http")){
                Glide.with(this).load(photos.get(i)).into(iv);
            }else {
                Glide.with(this).load(photos.get(i)).into(iv);
            }
            views.add(iv);
        }


        // The adapter keeps a reference to this list, not a copy, so later removals from views are
        // visible to it.
        mAdapter = new ImagePagerAdapter(views);


        photosViewPage.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);

        // Starts the label at page 1; onPageSelected rewrites it whenever the pager reports a new
        // page.
        CharSequence text = getString(R.string.viewpager_indicator, 1,
                photosViewPage.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        photosViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                position=arg0;
                CharSequence text = getString(R.string.viewpager_indicator,
                        arg0 + 1, photosViewPage.getAdapter().getCount());
                indicator.setText(text);

            }

        });
        // Runs after the listener is attached, so a move to pagerPosition can update position and
        // the indicator.
        photosViewPage.setCurrentItem(pagerPosition);
    }

    private void initVariable() {
        mIntent = getIntent();
        if (mIntent != null) {
            // Replaces the empty default list with the one from the intent.
            photos = mIntent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
            pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        }
    }

    /**
     * Back, ok and a tap on the pager all return the current list with DELETE_PHOTO. Delete first
     * shows a confirm dialog, and only its Ok callback removes a photo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photos_viewPage:
                intent=new Intent();
                intent.putStringArrayListExtra(PHOTOS,photos);
                setResult(DELETE_PHOTO,intent);
                finish();
                break;
            case R.id.gallery_back:
                intent=new Intent();
                intent.putStringArrayListExtra(PHOTOS,photos);
                setResult(DELETE_PHOTO,intent);
                finish();
                break;
            case R.id.gallery_delete:
                DialogManager.showConfirmDialog(this, "确认删除", "", "删除", "取消", new DialogManager.OnConfirmListener() {
                    @Override
                    public void Ok() {

                        deletePhotos();
                    }

                    @Override
                    public void cancel() {

                        DialogManager.dimissDialog();
                    }
                });
                break;
            case R.id.gallery_ok:
                intent=new Intent();
                intent.putStringArrayListExtra(PHOTOS,photos);
                setResult(DELETE_PHOTO,intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the list in the same way as the back button and consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            intent=new Intent();
            intent.putStringArrayListExtra(PHOTOS,photos);
            setResult(DELETE_PHOTO,intent);
            finish();
            return true;
        }
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Serves the ImageViews of the shared list as pages, reducing each page index modulo the
     * cached size before the lookup.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * Set in the constructor and in setListViews; unlike getCount, it does not follow changes
         * to the list until setListViews runs again.
         */
        private int size;
        public ArrayList<ImageView> fileList;

        public ImagePagerAdapter(ArrayList<ImageView> fileList) {
            this.fileList = fileList;
            size = fileList == null ? 0 : fileList.size();
        }

        public void setListViews(ArrayList<ImageView> list) {
            fileList = list;
            size = list == null ? 0 : fileList.size();
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison matches a page to its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(fileList.get(position % size));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            // Any exception from addView is ignored, and the same view is still returned as the
            // key.
            try {

                container.addView(fileList.get(position % size), 0);

            } catch (Exception e) {
            }
            return fileList.get(position % size);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager
            // destroys all pages and asks instantiateItem for them again after a deletion.
            return POSITION_NONE;

        }


    }

}

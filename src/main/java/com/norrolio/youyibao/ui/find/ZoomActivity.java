/*
 * Viewer that loads one image named by the path extra and lets the user pinch-zoom it through
 * PhotoViewAttacher.
 */
package com.norrolio.youyibao.ui.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.utils.Constants;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 放大显示图片
 */
public class ZoomActivity extends Activity {
    @InjectView(R.id.zoom_imageView)
    ImageView mZoomImageView;
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zoom);
        ButterKnife.inject(this);

        String path = getIntent().getStringExtra("path");
        // When isNull holds for path, nothing is loaded and the attacher below is still created;
        // otherwise Constants.IMAGE_URL is put in front of path to form the address given to
        // Arad.imageLoader.
        if (!StringUtils.isNull(path)) {
            Arad.imageLoader.load(Constants.IMAGE_URL + path).into(mZoomImageView);
        }

        // attach pinch-zoom handling to the image
        mAttacher = new PhotoViewAttacher(mZoomImageView);

    }
}

/*
 * Shows one advertisement page of the home pager: an image loaded by URL that, when allowed, opens
 * the offer screen for its id. newInstance stores the id, image path, title and click flag in the
 * arguments, and onCreate reads them back into fields. onViewCreated then loads the image, and
 * imgClick decides whether a tap does anything.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.utils.Constants;

/**
 * 首页ViewPager广告图片
 */
public class HomePageFragment extends Fragment {
    /**
     * Keys of the arguments Bundle. The "image" value is the path that is later appended to
     * Constants.IMAGE_URL.
     */
    private static final String ARG_PARAM1 = "id";
    private static final String ARG_PARAM2 = "image";
    private static final String ARG_PARAM3 = "title";
    private static final String ARG_PARAM4 = "enableClick";

    private String mId;
    private String mTitle;
    private String mUrl;
    /**
     * 0, the default, allows clicks; any other value makes imgClick do nothing.
     */
    private int enableClick = 0;

    @InjectView(R.id.home_page_img)
    ImageView mHomePageImg;


    /**
     * The values go into the arguments rather than straight into fields, so a fragment recreated
     * by the system gets them back in onCreate.
     */
    public static HomePageFragment newInstance(String id, String image, String title, int enableClick) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, image);
        args.putString(ARG_PARAM3, title);
        args.putInt(ARG_PARAM4, enableClick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_PARAM1);
            mUrl = getArguments().getString(ARG_PARAM2);
            mTitle = getArguments().getString(ARG_PARAM3);
            enableClick = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.home_page_fragment, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The image is loaded only for a non-empty path and when the isOnlyShowInWifi flag is off;
        // otherwise the view keeps its layout image.
        if(!StringUtils.isNull(mUrl) && !AppHolder.getInstance().isOnlyShowInWifi){
            Arad.imageLoader.load(Constants.IMAGE_URL + mUrl).into(mHomePageImg);
        }
    }

    @OnClick(R.id.home_page_img)
    void imgClick(){
        // A tap opens the offer screen only when an id was given and enableClick is 0.
        if(mId != null && enableClick == 0){
            Intent intent = new Intent(getActivity(), SpecialOffersActivity.class);
            intent.putExtra("id", mId);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }
    }

}

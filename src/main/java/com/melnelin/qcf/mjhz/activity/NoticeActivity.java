/*
 * Shows a two-page notice pager with a row of dot indicators and closes when the back image is
 * tapped. initView builds the page items first and chooses each page's image by the device
 * language tag. It then hands the list to NoticePagerAdapter and creates one dot per item, so the
 * dot count always equals the page count. Page changes are reported to NoticePageChangeListener,
 * which receives this activity and so can reach its public fields such as currentPage and
 * ll_point_group.
 */
package com.melnelin.qcf.mjhz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import app.period.main.core.listener.NoticePageChangeListener;
import app.period.main.core.adapter.NoticePagerAdapter;
import app.model.ItemInfo;
import app.privacy.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity{
    @BindView(R.id.vp_skill)
    public ViewPager vp_skill;

    @BindView(R.id.ll_point_group)
    public LinearLayout ll_point_group;
    @BindView(R.id.iv_skill_back)
    public ImageView iv_skill_back;
    @BindView(R.id.tv_notice_title)
    public TextView tv_notice_title;
    public NoticePagerAdapter pagerAdapter;
    /**
     * Starts at 0, matching the first dot being the enabled one in initView.
     */
    public int currentPage = 0;
    public List<ItemInfo> noticeItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        String language = DateUtils.getLanguageTag();
        // Only indices 0 and 1 exist; a tag equal to "zh" selects the _zh images and any other tag
        // the default ones, while titles and texts come from string resources.
        for (int i=0;i<2;i++){
            ItemInfo skillInfo = new ItemInfo();
            if (i==0){
                if ("zh".equals(language)){
                    skillInfo.imageResId = R.mipmap.notice_one_zh;
                }else {
                    skillInfo.imageResId = R.mipmap.notice_one;
                }
                skillInfo.setTitle(getResources().getString(R.string.notice_first_title));
                skillInfo.setContent(getResources().getString(R.string.notice_first_content));
            }else if (i==1){
                if ("zh".equals(language)){
                    skillInfo.imageResId = R.mipmap.notice_two_zh;
                }else {
                    skillInfo.imageResId = R.mipmap.notice_two;
                }
                skillInfo.setTitle(getResources().getString(R.string.notice_second_title));
                skillInfo.setContent(getResources().getString(R.string.notice_second_content));
            }
            noticeItems.add(skillInfo);
        }
        pagerAdapter = new NoticePagerAdapter(noticeItems, this);
        vp_skill.setAdapter(pagerAdapter);
        // Runs after noticeItems is filled, so with two items it adds two dots: the first enabled
        // with no left margin, the second disabled with a 30 px left margin; sizes given to
        // LayoutParams are in pixels.
        for(int i=0;i<noticeItems.size();i++){
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.point_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            if(i==0){//默认第一个选中
                imageView.setEnabled(true);
            }else{
                imageView.setEnabled(false);
                params.leftMargin = 30;//两个点的间隔
            }
            params.bottomMargin = 3;
            imageView.setLayoutParams(params);
            ll_point_group.addView(imageView);
        }
        // Registered last, after the adapter and all dots exist.
        vp_skill.addOnPageChangeListener(new NoticePageChangeListener(this));
    }

    @OnClick({R.id.iv_skill_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_skill_back:
                NoticeActivity.this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

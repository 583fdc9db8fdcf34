/*
 * Shows a three-page guide pager and then hands off to the login screen. onCreate builds three
 * GuideFragment instances numbered 1 to 3 and serves them to the ViewPager through the inner
 * MyAdapter. A page listener switches the skip and go buttons as pages are selected. Either button
 * forwards this activity's own intent to LoginActivity and finishes, and every destroy calls
 * AppConfig's saveGuide.
 */
package com.jallenor.ok.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.rd.PageIndicatorView;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener{

    private ViewPager vp_guide;
    private List<GuideFragment> guideFragments = new ArrayList<>();
    private MyAdapter adapter;
    private TextView tv_jump,tv_go;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar translucent so the guide layout can extend beneath it; setStatusBar
        // below also tints the bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_guide);
        vp_guide=findViewById(R.id.vp_guide);
        // Fragment numbers start at 1 while pager positions start at 0, so pager page 0 shows the
        // fragment built with 1.
        GuideFragment guideFragment1 = GuideFragment.getInstance(1);
        GuideFragment guideFragment2 = GuideFragment.getInstance(2);
        GuideFragment guideFragment3 = GuideFragment.getInstance(3);

        guideFragments.add(guideFragment1);
        guideFragments.add(guideFragment2);
        guideFragments.add(guideFragment3);

        adapter = new MyAdapter(getSupportFragmentManager());
        vp_guide.setAdapter(adapter);
        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        // The count of 3 matches the three fragments added above and has to change with them.
        pageIndicatorView.setCount(3);
        pageIndicatorView.setSelection(0);
        tv_jump = findViewById(R.id.tv_jump);
        tv_go = (TextView) findViewById(R.id.tv_go);
        // Both buttons share onClick, which handles them the same way.
        tv_go.setOnClickListener(this::onClick);
        tv_jump.setOnClickListener(this::onClick);
        // The page listener is added after this call, so the button visibility on the first page
        // comes from the layout until onPageSelected runs.
        vp_guide.setCurrentItem(0);
        //监听viewpager页面切换
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows only skip, page 1 hides both buttons, and page 2, the last, shows
                // only go; any other position leaves visibility as it was.
                switch (position){
                    case 0:
                        tv_go.setVisibility(View.GONE);
                        tv_jump.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tv_jump.setVisibility(View.GONE);
                        tv_go.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_jump.setVisibility(View.GONE);
                        tv_go.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_go:
            case R.id.tv_jump:
                // Reusing the incoming intent and changing only its target class passes any extras
                // this activity was started with on to LoginActivity.
                Intent intent = getIntent();
                intent.setClass(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the task, so pressing back on the login screen
                // does not come back here.
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from guideFragments by index, and getCount follows the list
     * size, so adding a fragment to the list adds a page.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return  guideFragments.get(position);
        }

        @Override
        public int getCount() {
            return guideFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after the base class teardown, and not only after a button
        // finishes the activity.
        AppConfig.getInstance().saveGuide();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        // Tints the status bar with guide_bg and an alpha of 0, after the base class has done its
        // own status bar setup.
        StatusBarUtil.setColor(GuideActivity.this, getResources().getColor(R.color.guide_bg),0);
    }
}

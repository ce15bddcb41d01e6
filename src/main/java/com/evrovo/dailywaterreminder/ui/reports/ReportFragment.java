/*
 * Shows a three-page report pager with day, week and month tabs that always mirror the page on
 * screen: tapping a tab restyles the tabs and scrolls the pager, and a swipe reaches
 * onPageSelected, which restyles them the same way. While creating its view it also builds a
 * billing helper and, depending on a stored flag and a stored payment string, may open one of two
 * activities. The host must implement OnFragmentManager, which receives the back tap. A caller
 * must set OnViewDestroy before the fragment is destroyed, because onDestroy calls it without a
 * check.
 */
package com.evrovo.dailywaterreminder.ui.reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.screen.VipActivity;
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds;
import com.evrovo.dailywaterreminder.ads.util.IabHelper;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.interfaces.OnFragmentManager;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class ReportFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * These bound views are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.txt_fragment_report_day)
    TextView txtFragmentReportDay;
    @BindView(R.id.txt_fragment_report_week)
    TextView txtFragmentReportWeek;
    @BindView(R.id.txt_fragment_report_month)
    TextView txtFragmentReportMonth;
    @BindView(R.id.lnl_fragment_report_naviga)
    LinearLayout lnlFragmentReportNaviga;
    @BindView(R.id.view_pager_report)
    ViewPager viewpagerReport;
    @BindView(R.id.img_fr_report_back)
    GPSImageView imgFrReportBack;

    private View view;
    private FragmentManager fragmentManager;

    /**
     * Assigned in onAttach, so it is non-null for as long as the fragment is attached; it handles
     * the back image tap.
     */
    private OnFragmentManager listener;

    /**
     * Supplied through setmOnViewDestroy and invoked from onDestroy.
     */
    private OnViewDestroy mOnViewDestroy;

    //subscription
    private IabHelper mBillingHelper;


    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface throws right away, so a missing listener
        // fails here rather than on a later tap.
        if (context instanceof OnFragmentManager) {
            listener = (OnFragmentManager) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onViewSelected");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        // A new billing helper is built each time the view is created, then passed to the shared
        // subscription setup.
        mBillingHelper = new IabHelper(getContext(), ConstantsAds.INSTANCE.getBase64EncodedPublicKey());
        ConstantsAds.INSTANCE.initSubscription(getActivity(), mBillingHelper);
        // Null when no payment value has been stored yet, and that case has its own branch below.
        String payment = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        // The stored flag alternates between view creations. With the flag false and payment null,
        // the flag is set true and SubscripActivity opens; on the next creation the flag is true,
        // so it is cleared and nothing opens. On the creation after that, the screen opens again.
        // If payment is set to anything other than "NO_PAYMENT", the flag stays false and nothing
        // opens.
        if (!MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.checkReminder, getContext())) {
            if (payment != null) {
                if (payment.equalsIgnoreCase("NO_PAYMENT")) {
                    MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, getContext());
                    Intent intent = new Intent(getContext(), VipActivity.class);
                    // With CLEAR_TOP, an instance of the activity already in the task is brought
                    // forward and the activities above it are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else {
                MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, getContext());
                Intent intent = new Intent(getContext(), SubscripActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else {
            MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder,false,getContext());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The day tab is styled before the adapter is set so the tabs already match the pager's
        // first page, index 0.
        clickTxtDay();

        if (getChildFragmentManager() != null) {
            ReportPagerAdapter adapter = new ReportPagerAdapter(getChildFragmentManager());
            if (viewpagerReport != null) {
                viewpagerReport.setAdapter(adapter);
                // A limit of 2 keeps all three pages alive, so moving between day and month never
                // recreates a page fragment.
                viewpagerReport.setOffscreenPageLimit(2);
                // Passing true draws pages from last to first, so the left page is drawn above the
                // one to its right, and the right page appears to sit behind it as it shrinks.
                viewpagerReport.setPageTransformer(true, new DepthPageTransformer());
                // Registering the fragment lets swipes, and not only tab taps, restyle the tabs
                // through onPageSelected.
                viewpagerReport.addOnPageChangeListener(this);
            }
        }
    }

    /**
     * Tabs map to pager indexes 0 day, 1 week, 2 month; this mapping must stay in step with
     * onPageSelected and with the adapter's page order.
     */
    @OnClick({R.id.txt_fragment_report_day, R.id.txt_fragment_report_week, R.id.txt_fragment_report_month, R.id.img_fr_report_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_fragment_report_day:
                clickTxtDay();
                viewpagerReport.setCurrentItem(0, true);
                break;
            case R.id.txt_fragment_report_week:
                clickTxtWeek();
                viewpagerReport.setCurrentItem(1, true);
                break;
            case R.id.txt_fragment_report_month:
                clickTxtMonth();
                viewpagerReport.setCurrentItem(2, true);
                break;
            case R.id.img_fr_report_back:
                // The back image does not touch the pager; the host decides what happens.
                listener.onClickImageBackInSetting();
                break;
        }
    }

    /**
     * Each of the three styling methods gives the chosen tab white text and a selected background,
     * and gives the other two blue text and unselected backgrounds.
     */
    private void clickTxtDay() {
        txtFragmentReportDay.setTextColor(getResources().getColor(R.color.white));
        txtFragmentReportDay.setBackgroundResource(R.drawable.bg_day_selected);
        txtFragmentReportMonth.setTextColor(getResources().getColor(R.color.colorBlue));
        txtFragmentReportMonth.setBackgroundResource(R.drawable.bg_month_not_selected);
        txtFragmentReportWeek.setBackgroundResource(R.drawable.bg_week_not_selected);
        txtFragmentReportWeek.setTextColor(getResources().getColor(R.color.colorBlue));
    }

    private void clickTxtWeek() {
        txtFragmentReportWeek.setTextColor(getResources().getColor(R.color.white));
        // The selected week tab gets a plain colour background rather than a drawable like the day
        // and month tabs.
        txtFragmentReportWeek.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        txtFragmentReportMonth.setTextColor(getResources().getColor(R.color.colorBlue));
        txtFragmentReportMonth.setBackgroundResource(R.drawable.bg_month_not_selected);
        txtFragmentReportDay.setBackgroundResource(R.drawable.bg_day_not_selected);
        txtFragmentReportDay.setTextColor(getResources().getColor(R.color.colorBlue));
    }

    private void clickTxtMonth() {
        txtFragmentReportMonth.setTextColor(getResources().getColor(R.color.white));
        txtFragmentReportMonth.setBackgroundResource(R.drawable.bg_month_selected);
        txtFragmentReportDay.setTextColor(getResources().getColor(R.color.colorBlue));
        txtFragmentReportDay.setBackgroundResource(R.drawable.bg_day_not_selected);
        txtFragmentReportWeek.setTextColor(getResources().getColor(R.color.colorBlue));
        txtFragmentReportWeek.setBackgroundResource(R.drawable.bg_week_not_selected);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 2 fall through without changing any tab.
        switch (position) {
            case 0:
                clickTxtDay();
                break;
            case 1:
                clickTxtWeek();
                break;
            case 2:
                clickTxtMonth();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The position argument is the page's offset from the centred page in page widths: 0 is
     * centred, -1 is one page to the left, and 1 is one page to the right.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            // Pages more than one width to the left are made invisible.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) {
                // A centred page, or one leaving to the left, is reset to full size and opacity
                // and moves with the normal slide.
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) {
                // Fade the page out.
                view.setAlpha(1 - position);
                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);
                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875, alpha is 0.5, and the
                // shift of -0.5 × width holds the page in place while it shrinks and fades.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                // Pages beyond one width to the right are made invisible.
                view.setAlpha(0);
            }
        }
    }

    public void setmOnViewDestroy(OnViewDestroy mOnViewDestroy) {
        this.mOnViewDestroy = mOnViewDestroy;
    }

    @Override
    public void onDestroy() {
        // The callback runs before the fragment's own teardown.
        mOnViewDestroy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface OnViewDestroy {
        void onDestroy();
    }

    @Override
    public void onResume() {
        // The host activity is cast to MainActivity, so this fragment may only be shown inside
        // that activity.
        super.onResume();
        ((MainActivity)getActivity()).showReportFragment();
    }
}

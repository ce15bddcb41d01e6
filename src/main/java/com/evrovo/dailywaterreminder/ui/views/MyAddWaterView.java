/*
 * Panel that shows the selectable water types in a four-column grid, a cancel button and, for
 * users without a payment record, a banner ad. The two-argument constructor inflates the layout,
 * binds the fields, then asks a PreMyAddWater presenter built with this view to load the types.
 * The result comes back through showListWaterTypeSucess or showListWaterTypeFail. Cancel taps go
 * to the listener registered with setOnClickMyAddWaterListner.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.adapters.WaterTypeAdapter;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.presenters.PreMyAddWater;

import java.util.List;

public class MyAddWaterView extends RelativeLayout implements IMyAddWaterView {
    @BindView(R.id.rcv_type_water)
    RecyclerView rcvTypeWater;
    @BindView(R.id.rll_btn_cancel_type_water)
    RelativeLayout rllBtnCancelTypeWater;
    @BindView(R.id.lnl_main_add)
    LinearLayout lnlMainAdd;


    /**
     * Created in the two-argument constructor, with this view passed as its callback target.
     */
    private PreMyAddWater preMyAddWater;

    private IOnClickMyAddWaterView onClickMyAddWaterView;


    /**
     * Holds the banner returned by AdsClass; it stays null when the ads container is hidden.
     */
    AdView adView;
    RelativeLayout rlAds;


    public MyAddWaterView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout, binds the fields and starts loading; the other
     * two constructors leave the bound fields null.
     */
    public MyAddWaterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_add_water_view, this, true);

        // Binding must come after the inflate call, because it looks up the child views that the
        // layout has just added to this view.
        ButterKnife.bind(this);
        DrinkWatterDatabase drinkWatterDatabase = DrinkWatterDatabase.getInstance(getContext());
        preMyAddWater = new PreMyAddWater(this, drinkWatterDatabase, getContext());
        preMyAddWater.loadListWaterType();


        rlAds = findViewById(R.id.rlAds);
        // A missing preference or the value NO_PAYMENT shows the medium-rectangle banner. Any
        // other stored value hides the ads container with GONE, so it takes no space.
        String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        if (pay != null) {
            if (pay.equals("NO_PAYMENT")) {
                rlAds.setVisibility(View.VISIBLE);
                adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.MEDIUM_RECTANGLE);
            } else {
                rlAds.setVisibility(View.GONE);

            }

        } else {
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.MEDIUM_RECTANGLE);
        }

    }

    public MyAddWaterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Forwards the cancel tap to the registered listener, which must be set before the button can
     * be tapped.
     */
    @OnClick(R.id.rll_btn_cancel_type_water)
    public void onViewClicked() {
        onClickMyAddWaterView.clickBtnCancelMyAddWaterView();
    }

    public void setOnClickMyAddWaterListner(IOnClickMyAddWaterView listner) {
        this.onClickMyAddWaterView = listner;
    }

    public interface IOnClickMyAddWaterView {
        public void clickBtnCancelMyAddWaterView();
    }

    @Override
    public void showListWaterTypeSucess(List<WaterTypeEntry> listWaterType) {
        // Each list that arrives gets a new adapter and layout manager, replacing any earlier
        // ones.
        WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(listWaterType, getContext(), 1, null);
        // Four columns filled row by row. For example, 10 water types fill rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcvTypeWater.setLayoutManager(gridLayoutManager);
        rcvTypeWater.setAdapter(waterTypeAdapter);
    }

    @Override
    public void showListWaterTypeFail(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("sdsdsd", "detack");
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Log.e("sdsdsd", "remove");
    }
}

/*
 * Shows an AMap map centred on the device location and lists nearby points of interest; tapping a
 * row returns that item to the caller. onCreate sets up the map and its listeners, builds the
 * list, then asks MapUtils for a location. On success, the camera moves there and a POI search
 * runs around that point. After the first completed camera move, each later one reverse-geocodes
 * the new centre and searches POIs in that area's city, with a loading dialog that a geocode or
 * POI callback dismisses. The search button opens SearchMapAddressActivity with the last
 * programmatic camera target and city code. The POI it returns moves the camera, and the keyword
 * it returns becomes the query text for later searches.
 */
package com.talsara.logistics.view.activity.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityMapAddressBinding;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MapUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateMapActivity extends BaseMvpActivity {

    /**
     * Set only in moveMapCamera, so dragging the map does not change mLat/mLng; they hold the last
     * target the code moved the camera to.
     */
    private double mLat;
    private double mLng;

    ActivityMapAddressBinding binding;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;
    /**
     * Copy of the rows shown by the adapter; back() reads the selected row from here.
     */
    private List<PoiItem> poiItemList=new ArrayList<>();;

    private AMap mAMap;

    private Dialog mUpdateLoading;
    private PoiSearch.Query poiQuery;
    private String cityCode;
    private String keyWord;
    /**
     * Set true by a map tap and false by moveMapCamera and by each camera-finish search. While it
     * is true, the POI listener clears poiItemList before checking the result.
     */
    private boolean isSearchData=false;
    /**
     * Index that back() returns from poiItemList.
     */
    private int  selectPosition = 0;//默认选中第一条

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initDatas, which reads binding.mMapView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_address);
        initDatas(savedInstanceState);
        initView();
        // start() runs last because its location callback reaches searchList, which uses the
        // adapter created in initView.
        start();
    }

    private void initView() {
        initTitleBar(" ", "选择地址",null, this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.vh_map_address_item) {

            @Override
            protected void convert(BaseViewHolder holder, PoiItem poiItem) {

                holder.setText(R.id.tv_title, poiItem.toString());
                holder.setText(R.id.tv_describe, poiItem.getSnippet());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // getLayoutPosition is read at click time, so a row that has moved since
                        // binding still returns its current item.
                        PoiItem item= adapter.getItem(holder.getLayoutPosition());
                        if(item!=null){
                            intent.putExtra("poiItem", item);
                            setResult(RESULT_OK, intent);
                        }else{
                            setResult(RESULT_CANCELED);
                        }

                        finish();
                    }
                });
            }

        };
        binding.recyclerView.setAdapter(adapter);
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateMapActivity.this,SearchMapAddressActivity.class);
                intent.putExtra("LatLonPoint",new LatLonPoint(mLat,mLng));
                intent.putExtra("cityCode",cityCode);
                // Request code 1002; the result arrives in onActivityResult.
                startActivityForResult(intent, 1002);
            }
        });
    }

    private void start() {
        // The city from MapUtils is passed to searchList as its city code argument.
        MapUtils.getInstance().init(this, (city, aMapLocation, isSuccessLocation) -> locationSuccess(city,aMapLocation,isSuccessLocation));
    }

    private void locationSuccess(String city, AMapLocation aMapLocation, boolean isSuccessLocation) {
        L.d(city);
        if (isSuccessLocation) {
            moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // When keyWord is empty, the road from the location fix becomes the POI query text.
            searchList(city,aMapLocation.getRoad(), aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            showToast("定位失败");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        binding.mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        binding.mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        MapUtils.getInstance().stopLocation();
        if(binding.mMapView!=null){
            binding.mMapView.onDestroy();
        }
    }
    /**
     * Counts completed camera moves and is never reset; the first completion is ignored, and every
     * later one starts a reverse-geocode search at the new centre.
     */
    private int cameraChangeFinishCount=0;

    private void initDatas(Bundle savedInstanceState) {
        keyWord="";
        mAMap = binding.mMapView.getMap();
        // The map view is given the saved state as part of the map lifecycle that onResume,
        // onPause, onSaveInstanceState and onDestroy continue.
        binding.mMapView.onCreate(savedInstanceState);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        mAMap.setMyLocationEnabled(false);//是否允许显示位置信息

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.d("UpdateMapActivity", "onCameraChangeFinish"+cameraPosition.target.latitude + "----" + cameraPosition.target.longitude);
                cameraChangeFinishCount++;
                if (cameraChangeFinishCount > 1) {
                    showDialog();
                    isSearchData=false;
                    latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            }
        });
        // Marks that the next POI result follows a user tap, which makes the listener clear the
        // list first.
        mAMap.setOnMapClickListener(latLng -> isSearchData=true);
    }

    /**
     * Reverse-geocodes the point within 5000 m using AMap coordinates. On success with a formatted
     * address, it passes the area's city code and township to searchList as the city and query
     * text; every other outcome only closes the loading dialog.
     */
    private void latSearchList(double lat, double lng) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 5000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {//通过检查i是否等于常量1000，判断查询是否成功。1000代表查询成功
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        searchList(regeocodeResult.getRegeocodeAddress().getCityCode(),regeocodeResult.getRegeocodeAddress().getTownship(), lat, lng);
                    } else {
                        dismissDialog();
                    }
                }else{
                    dismissDialog();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                dismissDialog();
            }
        });
    }

    /**
     * Stores cityCode for the search button and prefers keyWord over road as the query text.
     * Example: with keyWord "" and road "X Road", the query is "X Road" in cityCode. After the
     * search screen returns keyword "mall", every later search queries "mall" instead. Page 0
     * holds 50 items, bounded to 100000 m around the point.
     */
    private void searchList(String cityCode,String road, double lat, double lng) {

       this.cityCode=cityCode;
        // An empty road clears the visible list right away, before the new results arrive.
        if(TextUtils.isEmpty(road)){
            poiItemList.clear();
            adapter.setNewData(poiItemList);
            adapter.notifyDataSetChanged();
        }

        if(!"".equals(keyWord)){
            poiQuery = new PoiSearch.Query(keyWord, "", cityCode);
        }else{
            poiQuery = new PoiSearch.Query(road, "", cityCode);
        }

        poiQuery.setPageSize(50);
        poiQuery.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 100000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * Resets isSearchData so the coming result is not treated as a tap-driven search, and animates
     * to zoom 13, the same level set in initDatas.
     */
    private void moveMapCamera(double lat, double lng) {
        mLat=lat;
        mLng=lng;
        isSearchData=false;
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13));
        }
    }

    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // The dialog is dismissed before any early return, so every POI callback closes it.
            dismissDialog();
            if (i != AMapException.CODE_AMAP_SUCCESS) {
                return;
            }
            if (poiResult == null || poiResult.getQuery() == null) return;
            // This clear runs even when the result turns out stale below, emptying the back-up
            // list without refreshing the adapter.
            if(isSearchData){
                poiItemList.clear();
            }
            // Only the result of the latest poiQuery replaces the rows.
            if (poiResult.getQuery().equals(poiQuery)) {
                ArrayList<PoiItem> pois = poiResult.getPois();
                poiItemList.clear();
                poiItemList.addAll(pois);
                // The adapter receives the result list itself, while poiItemList keeps its own
                // copy of the items.
                adapter.setNewData(pois);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };


    private void back() {
        Intent intent  =  new Intent();
        if(poiItemList!=null&&poiItemList.size()>0&&selectPosition>=0&&selectPosition<poiItemList.size()){
            intent.putExtra("poiItem", poiItemList.get(selectPosition));
            setResult(RESULT_OK, intent);
        }else{
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The dialog is created once and reused, and it is not shown again while it is already
     * visible.
     */
    private void showDialog() {
        if(mUpdateLoading==null){
            mUpdateLoading=new LoadingDialog(this);
        }
        if (!mUpdateLoading.isShowing()) {
            mUpdateLoading.show();
        }
    }

    private void dismissDialog() {
        if (mUpdateLoading != null && mUpdateLoading.isShowing()) {
            mUpdateLoading.dismiss();
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&data!=null)
        {
           // SearchMapAddressActivity sets RESULT_OK only together with a non-null "poiItem", so
           // the item is used without a null check.
           PoiItem item = data.getParcelableExtra("poiItem");
           keyWord=data.getStringExtra("keyWord");
           // Moving the camera leads to a camera-finish event, which searches around the returned
           // point using the new keyWord.
           moveMapCamera(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude());
        }
    }
}

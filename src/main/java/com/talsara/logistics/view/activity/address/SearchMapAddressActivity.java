/*
 * Lets the user type a keyword and pick a point of interest from AMap POI search results, then
 * returns the chosen item to the calling screen. onCreate reads an optional LatLonPoint and city
 * code from the starting intent and sets up the views, the adapter over the shared mList, and the
 * listeners, in that order. Each non-empty edit of the search field starts an unrestricted
 * asynchronous search. The listener fills mList only when a result belongs to the newest query;
 * when an unrestricted search finds nothing, it retries limited to the city and a 100 km circle
 * around the point. The confirm button returns the item at the adapter's selected position
 * together with the last keyword.
 */
package com.talsara.logistics.view.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talsara.logistics.R;
import com.talsara.logistics.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 地图找地址界面，点击文本框进入的界面
 */
public class SearchMapAddressActivity extends BaseActivity {
    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    public TextView btnOk;
    private TextView mTvCancel;

    /* init data */
    public LatLonPoint mLatLonPoint;
    /**
     * Text of the latest doSearchQuery call; the city-limited retry searches for it again, and the
     * confirm button returns it as the "keyWord" extra.
     */
    private String keyWord;
    private String cityCode;
    /**
     * The same list is handed to the adapter at construction and is later cleared and refilled in
     * place before each setList call.
     */
    private List<PoiItem> mList;
    private SearchAddressAdapter mSearchAddressAdapter;
    private PoiSearch mPoiSearch;
    /**
     * Newest query sent; a result whose query differs from it is dropped, so a late answer to an
     * earlier keystroke cannot replace newer results.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        mLatLonPoint = getIntent().getParcelableExtra("LatLonPoint");

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mEtSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.rv_search_result);
        btnOk = findViewById(R.id.btn_ok);
        // Focus is requested here so the posted runnable below has a focused field to open the
        // keyboard for.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        // Posting defers showSoftInput until after the current layout pass, when the field is
        // attached and able to take the keyboard.
        mEtSearch.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearch, 0);
            }
        });
    }

    private void initData() {
        keyWord = "";
        // getStringExtra gives null when the caller put no "cityCode" extra.
        cityCode = getIntent().getStringExtra("cityCode");
        mList = new ArrayList<>();
        mSearchAddressAdapter = new SearchAddressAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mSearchAddressAdapter);
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Clearing the text empties the list without sending a query.
                    if (s.length() == 0) {
                        mList.clear();
                        mSearchAddressAdapter.setList(mList, "");
                    } else {
                        if (mLatLonPoint != null) {
                            doSearchQuery(s.toString(), mLatLonPoint);
                        } else {
                            doSearchQuery(s.toString(), null);
                        }
                    }
                }
            }
        });

        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                Log.d("TAG", result + " -- code = " + rCode);
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Stale-result guard: only the response to mQuery is used.
                    if (result.getQuery() != null && result.getQuery().equals(mQuery)) {
                        if (mList != null) {
                            mList.clear();
                        } else {
                            mList = new ArrayList<>();
                        }
                        // A retry happens only for an unrestricted query. The retry is
                        // city-limited, so an empty retry result falls to the else branch instead
                        // of looping. Example: an empty nationwide result for the typed text
                        // becomes a 30-per-page, distance-sorted search within cityCode and 100000
                        // m of mLatLonPoint.
                        if (result.getPois().size() == 0 && !mQuery.isCityLimit()) {
                            mQuery = new PoiSearch.Query(keyWord, "", cityCode);
                            mQuery.setDistanceSort(true);
                            mQuery.setCityLimit(true);
                            mQuery.setPageSize(30);
                            mQuery.setPageNum(0);
                            mPoiSearch = new PoiSearch(SearchMapAddressActivity.this, mQuery);
                            mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                            mPoiSearch.setBound(new PoiSearch.SearchBound(mLatLonPoint, 100000, true));
                            mPoiSearch.searchPOIAsyn();
                        } else {
                            mList.addAll(result.getPois());
                        }
                        // In the retry branch the list is pushed while still empty, so the results
                        // stay blank until the retry answers.
                        if (mSearchAddressAdapter != null) {
                            mSearchAddressAdapter.setList(mList, mEtSearch.getText().toString().trim());
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {}
        };

        btnOk.setOnClickListener(view -> {
            Intent intent = new Intent();
            // An empty list or a selection outside 0..size-1 ends the screen with RESULT_CANCELED
            // instead of throwing.
            if (mList != null && mList.size() > 0 && mSearchAddressAdapter.selectPosition < mList.size() && mSearchAddressAdapter.selectPosition >= 0) {
                PoiItem selectPoiItem = mList.get(mSearchAddressAdapter.selectPosition);
                if (selectPoiItem != null) {
                    intent.putExtra("poiItem", selectPoiItem);
                    intent.putExtra("keyWord", keyWord);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
        mTvCancel.setOnClickListener(view -> finish());
    }

    /**
     * Each call replaces both mQuery and mPoiSearch, which makes older in-flight results stale for
     * the listener. It asks for page 0 with 20 items per page.
     */
    protected void doSearchQuery(String keyWord, LatLonPoint searchLatLonPoint) {
        this.keyWord = keyWord;
        mQuery = new PoiSearch.Query(keyWord, "", "");
        mQuery.setCityLimit(false);
        mQuery.setPageSize(20);
        mQuery.setPageNum(0);

        mPoiSearch = new PoiSearch(SearchMapAddressActivity.this, mQuery);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

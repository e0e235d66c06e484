/*
 * Shows a fixed handling-result page: a titled bar and a single button that closes the screen,
 * with no data loading and no presenter.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityViewHandleResultBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

public class BillActivity extends BaseMvpActivity {
    ActivityViewHandleResultBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, and getData is empty, so nothing here makes requests.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_handle_result);
        initTitleBar(" ", getString(R.string.handler_result), null, this);
        init();
    }

    @Override
    protected void getData() {
    }

    private void init() {
        // The got-it button only finishes the activity, returning to the screen below it.
        binding.btnGotIt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            }
        );
    }
}

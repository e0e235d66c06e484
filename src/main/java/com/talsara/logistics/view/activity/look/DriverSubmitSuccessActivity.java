/*
 * Shows a fixed confirmation screen after a driver submission, with a title bar and a button that
 * closes it; it has no presenter and loads no data.
 */
package com.talsara.logistics.view.activity.look;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityDriverSubmitSuccessBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

public class DriverSubmitSuccessActivity extends BaseMvpActivity {

    ActivityDriverSubmitSuccessBinding binding;
    @Override
    public BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_submit_success);
        initTitleBar(" ", getString(R.string.hint_text), null,this);
        // Going back simply finishes this activity and returns to whichever screen launched it.
        binding.btnGoBack.setOnClickListener(v -> {
            finish();
        });
    }
}

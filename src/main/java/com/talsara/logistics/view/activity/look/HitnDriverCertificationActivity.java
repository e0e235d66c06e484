/*
 * Shows a prompt asking the driver to get certified, with a single button that opens
 * DriverCertificationActivity. It has no presenter and loads no data. When an
 * EBDriverCertificationSuccess event is delivered, the screen finishes itself, so the user does
 * not return to this prompt after certifying.
 */
package com.talsara.logistics.view.activity.look;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.eventbus.EBDriverCertificationSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityHintDriverCertificationBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.me.DriverCertificationActivity;

import org.greenrobot.eventbus.Subscribe;

public class HitnDriverCertificationActivity extends BaseMvpActivity implements View.OnClickListener {

    ActivityHintDriverCertificationBinding binding;

    /**
     * Returns null because this screen sends no requests.
     */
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hint_driver_certification);
        initTitleBar(" ", getString(R.string.driver_certification), null, this);
        setListener();
    }

    private void setListener() {
        binding.btnGoCertification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then the certification button is matched by
        // its id.
        super.onClick(v);
        if (v.getId() == R.id.btn_go_certification) {
            startActivity(new Intent(this, DriverCertificationActivity.class));
        }
    }

    /**
     * Receives events only while this instance is registered with EventBus; a delivered event
     * closes the prompt.
     */
    @Subscribe
    public void driverCertificationSuccess(EBDriverCertificationSuccess result) {
        finish();
    }
}

/*
 * Builds a horizontal numeric stepper from an inflated layout holding an edit field, minus and
 * plus buttons and a label, and every change to the number passes through the edit field's text.
 * The plus and minus handlers parse the text, step it by one and write it back, which re-enters
 * the text watcher. The watcher trims input to two decimals, fixes leading zeros and dots,
 * recolours the buttons and clamps anything above the maximum. The maximum and the label come from
 * XML attributes, read before the layout is built, and getData and setData let callers read or
 * write the value.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.utils.L;

public class MyQuickEditText extends LinearLayout {

    /**
     * Upper bound from the max_number attribute, 1 when absent; the plus button, the text watcher
     * and setData all compare against it.
     */
    private int nmMaxNumber;
    /**
     * Label text from the company attribute; it is applied only when non-empty, otherwise the
     * layout's own label text stays.
     */
    private String stCompany;
    private EditText editNumber;
    private TextView btnCut;
    private TextView btnAdd;
    private TextView tvCompany;

    public MyQuickEditText(Context context) {
        this(context, null);
    }

    public MyQuickEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQuickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because init applies stCompany at once and its listeners
        // rely on nmMaxNumber.
        initAttrs(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.layout_my_quick_edittext, this);
        editNumber = findViewById(R.id.edit_number);
        btnCut = findViewById(R.id.btn_cut);
        btnAdd = findViewById(R.id.btn_add);
        tvCompany = findViewById(R.id.tv_company);
        // Tapping the label focuses the field, opens the soft keyboard and moves the cursor to the
        // end.
        tvCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editNumber.requestFocus();
                InputMethodManager imm= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editNumber, 0);
                editNumber.setSelection(editNumber.getText().toString().length());
            }
        });
        if (!TextUtils.isEmpty(stCompany)) {
            tvCompany.setText(stCompany);
        }
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double number = 0;
                    // Empty text or a lone "." counts as 0 because Double.parseDouble throws on
                    // them; any other unparsable text throws and is only logged.
                    if (!TextUtils.isEmpty(editNumber.getText().toString()) && !TextUtils.equals(editNumber.getText().toString(), ".")) {
                        number = Double.parseDouble(editNumber.getText().toString());
                    }
                    // At or above the maximum the value is pinned to the maximum with a toast;
                    // otherwise it grows by one, e.g. "2.5" with max 10 becomes 3.5.
                    if (number >= nmMaxNumber) {
                        number = nmMaxNumber;
                        showMaxTips();
                    } else {
                        number += 1;
                    }
                    // Writing a double back gives text such as "3.5" or "3.0" and fires the text
                    // watcher, which recolours the buttons.
                    editNumber.setText(number + "");
                    editNumber.setSelection(editNumber.getText().toString().length());
                } catch (Exception err) {
                    L.d(err.toString());
                }
            }
        });
        btnCut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double number = 0;
                    if (!TextUtils.isEmpty(editNumber.getText().toString()) && !TextUtils.equals(editNumber.getText().toString(), ".")) {
                        number = Double.parseDouble(editNumber.getText().toString());
                    }
                    // Only positive values drop, floored at zero, so "0.5" becomes "0.0" and 0
                    // stays 0.
                    if (number > 0) {
                        number = Math.max(0, number - 1);
                    }
                    editNumber.setText(number + "");
                    editNumber.setSelection(editNumber.getText().toString().length());
                } catch (Exception err) {
                    L.d(err.toString());
                }
            }
        });
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    if(s.toString().contains(".")) {
                        // More than two digits after the dot are cut, e.g. "1.234": the dot is at
                        // 1, 5-1-1=3 > 2, so the first 4 chars "1.23" are kept; setText re-enters
                        // this method with the shorter text.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 2 + 1);
                            editNumber.setText(s);
                            editNumber.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor after the dot.
                    if(s.toString().trim().substring(0).equals(".")){
                        s = "0"+s;
                        editNumber.setText(s);
                        editNumber.setSelection(2);
                    }

                    // A leading zero followed by anything but a dot, such as "05", is reset to
                    // "0"; the return skips the rest because setText re-enters the watcher with
                    // "0".
                    if(s.toString().startsWith("0")
                            &&s.toString().trim().length()>1){
                        if(!s.toString().substring(1,2).equals(".")){
                            editNumber.setText(s.subSequence(0,1));
                            editNumber.setSelection(1);
                            return;
                        }
                    }


                    // Reads the field rather than s, so it sees any text written by the steps
                    // above.
                    double number = 0;
                    if (!TextUtils.isEmpty(editNumber.getText().toString()) && !TextUtils.equals(editNumber.getText().toString(), ".")) {
                        number = Double.parseDouble(editNumber.getText().toString());
                    }

                    // Minus is greyed at zero, and plus is greyed once the value reaches the
                    // maximum.
                    if (number == 0) {
                        btnCut.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
                    } else {
                        btnCut.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_shallow2));
                    }
                    if (number < nmMaxNumber) {
                        btnAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_shallow2));
                    } else {
                        btnAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
                    }
                    // Typed values above the maximum are replaced by it, e.g. "12" with max 10
                    // becomes "10.0", and a toast is shown.
                    if (number > nmMaxNumber) {
                        number = nmMaxNumber;
                        editNumber.setText(number + "");
                        editNumber.setSelection(editNumber.getText().toString().length());
                        showMaxTips();
                    }
                } catch (Exception e) {
                    L.d(e.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Long toast showing the maximum, built with the context from GymooApplication rather than the
     * view's context.
     */
    private void showMaxTips() {
        Toast.makeText(GymooApplication.getContext(), "最大值为：" + nmMaxNumber, Toast.LENGTH_LONG).show();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyQuickEditText);
        stCompany = typedArray.getString(R.styleable.MyQuickEditText_company);
        nmMaxNumber = typedArray.getInt(R.styleable.MyQuickEditText_max_number, 1);
        L.d(nmMaxNumber + "");
        typedArray.recycle();
    }

    /**
     * Parses the field the same way the handlers do: empty text, ".", or unparsable text yields 0.
     */
    public double getData() {
        double number = 0;
        try {
            if (!TextUtils.isEmpty(editNumber.getText().toString()) && !TextUtils.equals(editNumber.getText().toString(), ".")) {
                number = Double.parseDouble(editNumber.getText().toString());
            }
        } catch (Exception e) {
            L.d(e.toString());
        }
        return number;
    }

    /**
     * Writes only values below the maximum; at or above it, a toast is shown and the text stays as
     * it is, so a value equal to the maximum is not written either.
     */
    public void setData(double number) {

        if (number < nmMaxNumber) {
            editNumber.setText(number + "");
        } else {
            showMaxTips();
        }
    }
}

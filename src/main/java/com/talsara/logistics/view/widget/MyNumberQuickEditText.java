/*
 * A number stepper made of an edit field between minus and plus buttons, followed by a unit label.
 * It keeps the value between 0 and nmMaxNumber. initAttrs must run before init, because init shows
 * stCompany and the buttons and text watcher compare against nmMaxNumber. Plus stops at the max
 * with a toast, and minus stops at 0. The text watcher greys out each button at its limit and
 * pulls typed values above the max back down to the max. getData and setData read and write the
 * value.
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

public class MyNumberQuickEditText extends LinearLayout{

    private EditText editNumber;
    private TextView btnCut,btnAdd,tvCompany;

    private String stCompany;
    private int nmMaxNumber;

    public MyNumberQuickEditText(Context context) {
        this(context,null);
    }

    public MyNumberQuickEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyNumberQuickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first so that the label text and the max are known when the views
        // are wired.
        initAttrs(context,attrs);
        init();
    }




    private void init(){
        setOrientation(HORIZONTAL);
        inflate(getContext(),R.layout.layout_my_quick_number_edittext,this);
        editNumber = findViewById(R.id.edit_number);
        btnCut = findViewById(R.id.btn_cut);
        btnAdd = findViewById(R.id.btn_add);
        tvCompany = findViewById(R.id.tv_company);
        // Tapping the unit label focuses the field, opens the soft keyboard and puts the caret
        // after the last digit.
        tvCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editNumber.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editNumber, 0);
                editNumber.setSelection(editNumber.getText().toString().length());
            }
        });
        // A missing company attribute leaves whatever label text the layout defines.
        if (!TextUtils.isEmpty(stCompany)){
            tvCompany.setText(stCompany);
        }



        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the text does not parse as an int, the exception is swallowed and the field
                // is left unchanged.
                try {
                    int number = 0;
                    if (!TextUtils.isEmpty(editNumber.getText().toString())){
                        number = Integer.parseInt(editNumber.getText().toString());
                    }
                    // At or above the max the value stays at the max and a toast is shown;
                    // otherwise it goes up by one, so with max 5 "3" becomes "4" and "5" stays
                    // "5".
                    if (number >= nmMaxNumber){
                        number = nmMaxNumber;
                        showMaxTips();
                    }else {
                        number = number + 1;
                    }
                    editNumber.setText(number + "");
                    editNumber.setSelection(editNumber.getText().toString().length());
                }catch (Exception e){

                }
            }
        });
        btnCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int number = 0;
                    if (!TextUtils.isEmpty(editNumber.getText().toString())){
                        number = Integer.parseInt(editNumber.getText().toString());
                    }
                    // The value never goes below 0; empty text becomes "0" and "0" is written back
                    // as "0".
                    if (number > 0){
                        number = number -1;
                    }
                    editNumber.setText(number + "");
                    editNumber.setSelection(editNumber.getText().toString().length());
                }catch (Exception e){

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
                    // Empty or non-numeric text throws here and is only logged, so the button
                    // colours keep their last state while the field is empty.
                    int number = Integer.parseInt(s.toString());
                    // Minus uses gray_text_color at zero and blue_text_color_shallow2 above it.
                    if (number == 0) {
                        btnCut.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
                    } else {
                        btnCut.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_shallow2));
                    }

                    // Plus uses blue_text_color_shallow2 only while there is room below the max.
                    if (number < nmMaxNumber) {
                        btnAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_shallow2));
                    } else {
                        btnAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
                    }

                    // Typing above the max rewrites the text to the max, for example "12" becomes
                    // "5" when the max is 5. The rewrite fires this watcher again with a value
                    // equal to the max, which is not above it, so the nesting stops after one
                    // round.
                    if (number > nmMaxNumber){
                        number = nmMaxNumber;
                        editNumber.setText(number + "");
                        editNumber.setSelection(editNumber.getText().toString().length());
                        showMaxTips();
                    }
                }catch (Exception e){
                    L.d(e.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void showMaxTips(){
        Toast.makeText(GymooApplication.getContext(),"最大值为：" + nmMaxNumber,Toast.LENGTH_LONG).show();
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // For the one-argument constructor attrs is null, and company then reads as null, which
        // the isEmpty check in init treats as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyQuickEditText);
        stCompany = typedArray.getString(R.styleable.MyQuickEditText_company);
        // The max defaults to 1 when the attribute is absent.
        nmMaxNumber = typedArray.getInt(R.styleable.MyQuickEditText_max_number,1);
        L.d(nmMaxNumber+"");
        // The TypedArray is recycled once both values have been copied into fields.
        typedArray.recycle();
    }


    /**
     * Empty text counts as 0. Text that is not an int throws NumberFormatException to the caller,
     * because nothing here catches it.
     */
    public int getData(){
        int number = 0;
        if (!TextUtils.isEmpty(editNumber.getText().toString())){
            number = Integer.parseInt(editNumber.getText().toString());
        }
        return number;
    }

    /**
     * Only values strictly below the max are written. With max 5, setData(5) shows the toast and
     * leaves the field as it was.
     */
    public void setData(int number){
        if (number < nmMaxNumber) {
            editNumber.setText(number+"");
        }else {
            showMaxTips();
        }
    }


}

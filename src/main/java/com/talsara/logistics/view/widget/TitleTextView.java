/*
 * Pairs a title label with an editable field in one FrameLayout inflated from a layout file.
 * Title, hint and input type come from XML attributes and are applied only when present, and
 * callers read the entered text through getValue.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talsara.logistics.R;

public class TitleTextView extends FrameLayout {
    private TextView tvTitle;
    private EditText etText;
    private String mHint;
    private String mTitle;
    /**
     * -1 means no inputType attribute was given, which leaves the field's input type from the
     * layout.
     */
    private int inputType = -1;

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TitleTextView(Context context) {
        this(context, null);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.title_text_view_layout, this);
        tvTitle = findViewById(R.id.tvTitle);
        etText = findViewById(R.id.etText);
        // Without attributes, as with the code-only constructor, nothing is read and the layout
        // defaults remain.
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
            if (t != null) {
                mTitle = t.getString(R.styleable.TitleTextView_title);
                mHint = t.getString(R.styleable.TitleTextView_hint);
                inputType = t.getInt(R.styleable.TitleTextView_inputType,-1);
                t.recycle();
            }
        }
        // getString returns null for unset attributes, so these checks keep the layout's own title
        // and hint.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }
        if (mHint != null) {
            etText.setHint(mHint);
        }
        if (inputType != -1) {
            etText.setInputType(inputType);
        }
    }

    /**
     * Returns the current text, an empty string when nothing has been typed.
     */
    public String getValue() {
        return etText.getText().toString();
    }
}

/*
 * Shows a loading state made of a progress bar, a result icon and a text label, and switches
 * between spinning and a success or failure icon. Each constructor chains to the three-argument
 * one, which stores the context and runs init. The show and setText methods rely on the views that
 * init looks up.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsara.logistics.R;

public class LoadingView extends LinearLayout {
    private Context context;
    private ProgressBar progressBar;
    private ImageView iv;
    private TextView tv;

    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        LayoutInflater inflater  = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so the lookups below on view
        // and on this find the same children.
        View view = inflater.inflate(R.layout.loading_view_layout, this, true);
        progressBar = view.findViewById(R.id.progressBar);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
    }

    /**
     * 正在加载
     */
    public void showLoading(){
        // Only swaps icon and spinner visibility; the label text stays as it was.
        iv.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载成功
     */
    public void showSuccess(){
        // Sets the image before making the icon visible, so the icon never appears with a stale
        // image.
        iv.setImageResource(R.mipmap.load_success);
        iv.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * 加载失败
     */
    public void showFail(){
        iv.setImageResource(R.mipmap.load_fail);
        iv.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }


    /**
     * Two overloads: one takes a literal string and the other a string resource id.
     */
    public void setText(String txt){
        tv.setText(txt);
    }


    public void setText(int resId){
        tv.setText(resId);
    }


}

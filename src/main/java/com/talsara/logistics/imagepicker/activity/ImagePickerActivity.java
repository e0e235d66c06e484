/*
 * Reads its settings from the shared ImagePicker instance and asks for storage read permission. On
 * success, it loads media on a worker thread into mediaFiles, which the grid adapter shows after
 * an optional camera cell. Taps go through onMediaClick or onCameraClick, which use checkCanAdd to
 * enforce the limit and the type rule before changing the ordered selected list; commit returns
 * that list. selected and cameraFile are saved in the instance state, so a recreated activity
 * keeps its picks and can still finish a capture that was in progress.
 */
package com.talsara.logistics.imagepicker.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.imagepicker.utils.ImageLoader;
import com.talsara.logistics.processor.permissions.OnPermissionListener;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.activity.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选图页：按 ImagePicker 的设置从媒体库列出本机图片（可含视频），可在第一格拍照，
 * 最多勾选 maxCount 个，"完成" 后以 RESULT_OK 返回 ArrayList&lt;MediaFile&gt;（extra "selectItems"）。
 * maxCount 为 1 时点一张即返回；拍照成功后连同已选的一起直接返回。
 */
public class ImagePickerActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_SELECT_ITEMS = "selectItems";
    private static final String FILE_PROVIDER_AUTHORITY = "com.talsara.logistics.fileprovider";
    private static final int REQUEST_CAMERA = 0x3101;
    /**
     * Used both as the grid's column count and as the divisor for cell height. For example, a 1080
     * px wide screen gives cells 270 px tall.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Bundle keys for the picks and for the pending photo path, so both survive the activity being
     * recreated.
     */
    private static final String STATE_SELECTED = "state_selected";
    private static final String STATE_CAMERA_FILE = "state_camera_file";
    // 没有选中时 "完成" 的文字颜色
    private static final int COMMIT_DISABLED_COLOR = Color.parseColor("#999999");
    // 勾选框背景：选中 / 未选中
    private static final int CHECK_SELECTED_COLOR = Color.parseColor("#1E6FD9");
    private static final int CHECK_UNSELECTED_COLOR = Color.parseColor("#66000000");

    private ImagePicker config;
    private ImageLoader imageLoader;

    private TextView tvCommit;
    private TextView tvEmpty;
    private ImagePickerAdapter adapter;

    /**
     * Replaced only on the UI thread, inside the runOnUiThread block of loadMedia; the adapter
     * reads it directly.
     */
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    /**
     * Kept in tap order. The adapter shows index + 1 as each badge number, and commit returns the
     * items in this order.
     */
    private ArrayList<MediaFile> selected = new ArrayList<>();
    /**
     * 正在拍的照片文件，相机返回前不为 null
     */
    private File cameraFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        config = ImagePicker.getInstance();
        imageLoader = config.getImageLoader();
        // Restores the picks and the pending capture path. A restored list replaces the empty one
        // only when the bundle has one.
        if (savedInstanceState != null) {
            ArrayList<MediaFile> saved = savedInstanceState.getParcelableArrayList(STATE_SELECTED);
            if (saved != null) {
                selected = saved;
            }
            String cameraPath = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (!TextUtils.isEmpty(cameraPath)) {
                cameraFile = new File(cameraPath);
            }
        }
        // Must run before loadMedia, which uses adapter and tvEmpty.
        initView();
        // Media loads only after read permission is granted. A refusal finishes without calling
        // setResult, so the caller receives RESULT_CANCELED.
        PermissionsHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new OnPermissionListener() {
            @Override
            public void onSuccess() {
                loadMedia();
            }

            @Override
            public void onFail() {
                showToast("没有读取相册的权限");
                finish();
            }
        });
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // An unset or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(config.getTitle())) {
            tvTitle.setText(config.getTitle());
        }
        tvCommit = findViewById(R.id.tv_commit);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.tv_back).setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        RecyclerView rvImages = findViewById(R.id.rv_images);
        rvImages.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Each cell gets an equal share of the screen width; onCreateViewHolder applies it as the
        // height.
        adapter = new ImagePickerAdapter(DisplayUtil.getScreenWidth(this) / SPAN_COUNT);
        rvImages.setAdapter(adapter);
        // Starts the button disabled unless restored state already holds picks.
        updateCommit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_SELECTED, selected);
        // Stored only while a capture is pending, because onActivityResult sets cameraFile back to
        // null.
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    /**
     * 在后台线程查询媒体库，按加入时间从新到旧排列
     */
    private void loadMedia() {
        // The flags are read on the UI thread before the worker starts. The worker touches no
        // views and hands its list back through runOnUiThread.
        final boolean showImage = config.isShowImage();
        final boolean showVideo = config.isShowVideo();
        new Thread(() -> {
            final List<MediaFile> list = new ArrayList<>();
            if (showImage) {
                list.addAll(queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
            }
            if (showVideo) {
                list.addAll(queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
            }
            // Each query already comes back newest first, so sorting is needed only when two lists
            // are joined. Comparing b to a gives descending dateAdded, for example 300, 200, 100.
            if (showImage && showVideo) {
                Collections.sort(list, (a, b) -> Long.compare(b.getDateAdded(), a.getDateAdded()));
            }
            runOnUiThread(() -> {
                // The activity may close while the query runs; returning here avoids updating
                // views of a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mediaFiles.clear();
                mediaFiles.addAll(list);
                adapter.notifyDataSetChanged();
                if (mediaFiles.isEmpty()) {
                    // The message mentions videos only when video is on and images are off; every
                    // other empty case uses the image message.
                    tvEmpty.setText(showVideo && !showImage ? "没有找到视频" : "没有找到图片");
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            });
        }).start();
    }

    /**
     * 查询一类媒体（图片或视频），跳过没有文件路径或大小为 0 的记录
     */
    private List<MediaFile> queryMedia(Uri contentUri) {
        List<MediaFile> list = new ArrayList<>();
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED
        };
        Cursor cursor = null;
        try {
            // The SIZE > 0 selection drops zero-byte rows in the provider itself. Rows with an
            // empty DATA path are skipped in the loop below.
            cursor = getContentResolver().query(contentUri, projection,
                    MediaStore.MediaColumns.SIZE + ">0", null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor yields an empty list rather than an error.
            if (cursor == null) {
                return list;
            }
            int idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int mimeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
            int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // This content uri, built from the row id, is what image loading and the selection
                // matching in indexOfSelected use.
                Uri uri = ContentUris.withAppendedId(contentUri, cursor.getLong(idIndex));
                list.add(new MediaFile(path, uri, cursor.getString(mimeIndex), cursor.getLong(dateIndex)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private void onCameraClick() {
        // Checks the limit before asking for camera permission. Passing false treats the photo as
        // an image under the single-type rule.
        if (!checkCanAdd(false)) {
            return;
        }
        PermissionsHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new OnPermissionListener() {
            @Override
            public void onSuccess() {
                openCamera();
            }

            @Override
            public void onFail() {
                showToast("没有使用相机的权限");
            }
        });
    }

    /**
     * 照片写到保存目录下的新文件，经 FileProvider 交给相机应用
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = null;
        Uri uri = null;
        // 先用设置的保存目录；FileProvider 不提供该目录时改用应用外部存储的 Pictures 目录
        for (File dir : cameraDirs()) {
            // A directory that cannot be created is skipped. getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths, which
            // moves the loop on to the next directory.
            if (!dir.exists() && !dir.mkdirs()) {
                continue;
            }
            try {
                file = new File(dir, name);
                uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, file);
                break;
            } catch (IllegalArgumentException e) {
                file = null;
            }
        }
        // Still null when no directory qualified, including when cameraDirs returned an empty
        // list.
        if (file == null) {
            showToast("无法保存照片");
            return;
        }
        // Set before launching, so onActivityResult can tell that a capture is pending.
        cameraFile = file;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private List<File> cameraDirs() {
        List<File> dirs = new ArrayList<>();
        // Order matters: the configured path is tried first and the app's external Pictures
        // directory second. getExternalFilesDir can return null, in which case only the configured
        // path is offered.
        if (!TextUtils.isEmpty(config.getSavePath())) {
            dirs.add(new File(config.getSavePath()));
        }
        File external = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (external != null) {
            dirs.add(external);
        }
        return dirs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, and camera results that arrive with no pending file.
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        File file = cameraFile;
        // Cleared before handling, so the same capture cannot be handled twice.
        cameraFile = null;
        // Requires RESULT_OK and a non-empty file. lastModified is in milliseconds and is divided
        // by 1000 to match the seconds of DATE_ADDED, so 5123 ms becomes 5.
        if (resultCode == RESULT_OK && file.exists() && file.length() > 0) {
            Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, file);
            selected.add(new MediaFile(file.getAbsolutePath(), uri, "image/jpeg", file.lastModified() / 1000));
            // The new photo joins the earlier picks, and the picker returns at once.
            commit();
        } else {
            // 取消拍照时删掉空文件
            file.delete();
        }
    }

    private void onMediaClick(MediaFile mediaFile) {
        int index = indexOfSelected(mediaFile);
        // Tapping an item that is already picked removes it, which renumbers the badges of later
        // picks.
        if (index >= 0) {
            selected.remove(index);
        } else if (config.getMaxCount() == 1) {
            selected.clear();
            selected.add(mediaFile);
            commit();
            return;
        } else {
            if (!checkCanAdd(mediaFile.isVideo())) {
                return;
            }
            selected.add(mediaFile);
        }
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    /**
     * 已选满或（只能选同一种时）类型不同时提示并返回 false
     */
    private boolean checkCanAdd(boolean video) {
        // For example, with a limit of 3 and 3 items picked, a fourth tap is refused.
        if (selected.size() >= config.getMaxCount()) {
            showToast("最多只能选择" + config.getMaxCount() + "张");
            return false;
        }
        // Comparing with the first pick is enough, because this rule keeps every pick the same
        // type.
        if (config.isSingleType() && !selected.isEmpty() && selected.get(0).isVideo() != video) {
            showToast("不能同时选择图片和视频");
            return false;
        }
        return true;
    }

    private int indexOfSelected(MediaFile mediaFile) {
        for (int i = 0; i < selected.size(); i++) {
            // Matches by content uri rather than object identity, so restored parcels still match
            // their grid items.
            if (selected.get(i).getUri().equals(mediaFile.getUri())) {
                return i;
            }
        }
        return -1;
    }

    private void updateCommit() {
        boolean hasSelected = !selected.isEmpty();
        // A disabled button ignores taps; commit also returns early on an empty list.
        tvCommit.setEnabled(hasSelected);
        tvCommit.setTextColor(hasSelected ? Color.WHITE : COMMIT_DISABLED_COLOR);
        // For example, 2 picks with a limit of 9 shows 完成(2/9).
        tvCommit.setText(hasSelected ? "完成(" + selected.size() + "/" + config.getMaxCount() + ")" : "完成");
    }

    private void commit() {
        // An empty selection sets no result and stays open.
        if (selected.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECT_ITEMS, selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageLoader != null) {
            // Clears the loader's memory cache once the picker is gone.
            imageLoader.clearMemoryCache();
        }
    }

    /**
     * 方格列表；显示拍照时第 0 格是相机，其余依次是 mediaFiles
     */
    private class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
        private final int itemSize;

        ImagePickerAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        private int cameraOffset() {
            // 1 when the camera cell occupies position 0, and 0 otherwise. Every media position is
            // shifted by this value.
            return config.isShowCamera() ? 1 : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false);
            // Overrides the inflated height with the width share computed in initView.
            view.getLayoutParams().height = itemSize;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // True only for position 0, and only when the camera cell is shown.
            if (position < cameraOffset()) {
                holder.tvCamera.setVisibility(View.VISIBLE);
                holder.vMask.setVisibility(View.GONE);
                holder.tvVideo.setVisibility(View.GONE);
                holder.tvCheck.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> onCameraClick());
                return;
            }
            // For example, with the camera cell on, position 5 shows mediaFiles[4].
            final MediaFile mediaFile = mediaFiles.get(position - cameraOffset());
            holder.tvCamera.setVisibility(View.GONE);
            holder.tvVideo.setVisibility(mediaFile.isVideo() ? View.VISIBLE : View.GONE);
            holder.tvCheck.setVisibility(View.VISIBLE);
            // Without a loader, no thumbnail is requested.
            if (imageLoader != null) {
                imageLoader.loadImage(holder.ivImage, mediaFile.getUri());
            }
            // 勾选框里显示选中的顺序
            int index = indexOfSelected(mediaFile);
            // Both branches set the mask, text and background, so a recycled holder never keeps
            // the previous item's selection look.
            if (index >= 0) {
                holder.vMask.setVisibility(View.VISIBLE);
                holder.tvCheck.setText(String.valueOf(index + 1));
                holder.tvCheck.setBackgroundColor(CHECK_SELECTED_COLOR);
            } else {
                holder.vMask.setVisibility(View.GONE);
                holder.tvCheck.setText("");
                holder.tvCheck.setBackgroundColor(CHECK_UNSELECTED_COLOR);
            }
            // Rebound on every bind, so a recycled view's listener targets the item it now shows.
            holder.itemView.setOnClickListener(v -> onMediaClick(mediaFile));
        }

        @Override
        public int getItemCount() {
            // Media count plus the camera cell, when shown.
            return mediaFiles.size() + cameraOffset();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivImage;
            final TextView tvCamera;
            final View vMask;
            final TextView tvVideo;
            final TextView tvCheck;

            Holder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.iv_item_image);
                tvCamera = itemView.findViewById(R.id.tv_item_camera);
                vMask = itemView.findViewById(R.id.v_item_mask);
                tvVideo = itemView.findViewById(R.id.tv_item_video);
                tvCheck = itemView.findViewById(R.id.tv_item_check);
            }
        }
    }
}

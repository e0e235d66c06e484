/*
 * Converts the route's LatLonPoints to LatLng once in the constructor and caches the full point
 * list in mRoutePoints, which both addToMap and zoomToSpan read. addToMap draws a polyline and
 * markers and records every object it adds in mMarkers and mPolylines, so removeFromMap removes
 * exactly those. Node markers are also kept in mNodeMarkers so setNodeIconVisibility can toggle
 * them later. setIsColorfulline only matters before addToMap, since the polyline colour is chosen
 * when the line is built; setNodeIconVisibility works before or after.
 */
package com.talsara.logistics.utils.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.talsara.logistics.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：在高德地图上画出一条 DrivePath（起点、途经点、终点标记和路线折线，可选每段路的转向节点），
 * 并能整体移除、把镜头缩放到整条路线。
 */
public class DrivingRouteOverLay {
    // 单色路线颜色
    private static final int ROUTE_COLOR = Color.parseColor("#0066B2");
    // 彩色路线：从起点的绿色渐变到终点的红色
    private static final int ROUTE_START_COLOR = Color.parseColor("#1AA260");
    /**
     * Applied to the start marker and the gradient's first point.
     */
    private static final int ROUTE_END_COLOR = Color.parseColor("#E53935");
    /**
     * Used for the through-point markers.
     */
    private static final int THROUGH_COLOR = Color.parseColor("#FF9800");
    /**
     * Node markers share the single-colour route blue so they blend into the line.
     */
    private static final int NODE_COLOR = Color.parseColor("#0066B2");

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;
    /**
     * Through points in their given order, with null entries dropped.
     */
    private final List<LatLng> mThroughPoints = new ArrayList<>();
    // 路线各点，由构造参数算出，addToMap 和 zoomToSpan 共用
    private final List<LatLng> mRoutePoints;

    /**
     * Read when node markers are created and pushed to existing ones by setNodeIconVisibility.
     */
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = false;

    // 本覆盖物加到地图上的标记和折线，removeFromMap 时逐个移除
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    // 其中的转向节点标记
    private final List<Marker> mNodeMarkers = new ArrayList<>();

    /**
     * The path and any point may be null; a null start or end simply gets no marker and is left
     * out of the route points.
     */
    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = aMap;
        this.mDrivePath = path;
        this.mStartPoint = toLatLng(start);
        this.mEndPoint = toLatLng(end);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                LatLng latLng = toLatLng(point);
                if (latLng != null) {
                    mThroughPoints.add(latLng);
                }
            }
        }
        // Computed last because getRoutePoints reads mStartPoint, mEndPoint, mThroughPoints and
        // mDrivePath, so all of them must be set first.
        this.mRoutePoints = getRoutePoints();
    }

    /**
     * 是否在每段路的起点（转向处）显示节点标记，默认显示
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
        // Markers added later take the flag from nodeIconVisible in addToMap.
        for (Marker marker : mNodeMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * 彩色路线：从起点到终点颜色由绿渐变到红；否则为单一蓝色。在 addToMap 之前设置
     */
    public void setIsColorfulline(boolean colorful) {
        this.isColorfulline = colorful;
    }

    /**
     * 把路线、起终点、途经点和节点标记加到地图上
     */
    public void addToMap() {
        // Without a map nothing is drawn; this guard also protects addMarker, which uses mAMap
        // directly.
        if (mAMap == null) {
            return;
        }
        // A line needs two points; for example, with only a start point known, no polyline is
        // added but the start marker still is.
        if (mRoutePoints.size() >= 2) {
            PolylineOptions options = new PolylineOptions()
                    .addAll(mRoutePoints)
                    .width(DisplayUtil.dp2px(mContext, 6));
            if (isColorfulline) {
                // colorValues takes one colour per vertex, and gradientColors returns a list
                // aligned one-to-one with mRoutePoints.
                options.colorValues(gradientColors(mRoutePoints)).useGradient(true);
            } else {
                options.color(ROUTE_COLOR);
            }
            Polyline polyline = mAMap.addPolyline(options);
            if (polyline != null) {
                mPolylines.add(polyline);
            }
        }

        // 节点标记在下层，起终点在最上层
        if (mDrivePath != null && mDrivePath.getSteps() != null) {
            // One bitmap is built and shared by all node markers rather than one per step.
            BitmapDescriptor nodeIcon = dotIcon(NODE_COLOR, 4);
            for (DriveStep step : mDrivePath.getSteps()) {
                // Steps with no polyline points have no turn position and are skipped.
                LatLng first = firstPoint(step);
                if (first == null) {
                    continue;
                }
                Marker node = addMarker(new MarkerOptions().position(first).icon(nodeIcon)
                        .anchor(0.5f, 0.5f).visible(nodeIconVisible).zIndex(1));
                if (node != null) {
                    mNodeMarkers.add(node);
                }
            }
        }
        // z-index layering puts nodes at 1, through points at 2 and start and end at 3, so
        // endpoints draw on top.
        BitmapDescriptor throughIcon = dotIcon(THROUGH_COLOR, 8);
        for (LatLng point : mThroughPoints) {
            addMarker(new MarkerOptions().position(point).title("途经点")
                    .icon(throughIcon).anchor(0.5f, 0.5f).zIndex(2));
        }
        if (mStartPoint != null) {
            addMarker(new MarkerOptions().position(mStartPoint).title("起点")
                    .icon(dotIcon(ROUTE_START_COLOR, 9)).anchor(0.5f, 0.5f).zIndex(3));
        }
        if (mEndPoint != null) {
            addMarker(new MarkerOptions().position(mEndPoint).title("终点")
                    .icon(dotIcon(ROUTE_END_COLOR, 9)).anchor(0.5f, 0.5f).zIndex(3));
        }
    }

    /**
     * 移除本覆盖物加过的标记和折线，地图上的其他覆盖物不受影响
     */
    public void removeFromMap() {
        // Only objects this overlay added are removed; afterwards addToMap can draw the route
        // again.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        // Node markers are also in mMarkers and were removed above, so this list only needs
        // clearing.
        mNodeMarkers.clear();
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mPolylines.clear();
    }

    /**
     * 移动镜头，使起点、终点、途经点和整条路线都在屏幕内
     */
    public void zoomToSpan() {
        if (mAMap == null) {
            return;
        }
        // Works on a copy so the cached route list is not altered; through points are added
        // because they are in the route list only when the path has no step points.
        List<LatLng> points = new ArrayList<>(mRoutePoints);
        points.addAll(mThroughPoints);
        // With no points there is nothing to fit the camera to.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // 50dp of padding keeps the edge markers from touching the screen border.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DisplayUtil.dp2px(mContext, 50)));
    }

    /**
     * 路线各点：起点、各段路的折线点、终点；路线没有分段时按 起点-途经点-终点 连直线
     */
    private List<LatLng> getRoutePoints() {
        List<LatLng> points = new ArrayList<>();
        if (mStartPoint != null) {
            points.add(mStartPoint);
        }
        // Tracks whether any step supplied a point, which decides the fallback below.
        boolean hasStepPoints = false;
        if (mDrivePath != null && mDrivePath.getSteps() != null) {
            for (DriveStep step : mDrivePath.getSteps()) {
                if (step == null || step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    LatLng latLng = toLatLng(point);
                    if (latLng != null) {
                        points.add(latLng);
                        hasStepPoints = true;
                    }
                }
            }
        }
        // Fallback when steps give no points: start S, through points A and B, end E yield S, A,
        // B, E joined by straight lines.
        if (!hasStepPoints) {
            points.addAll(mThroughPoints);
        }
        if (mEndPoint != null) {
            points.add(mEndPoint);
        }
        return points;
    }

    /**
     * 每个点的颜色按它到起点的路程占全程的比例在起点色和终点色之间插值
     */
    private List<Integer> gradientColors(List<LatLng> points) {
        // distance[i] is the cumulative length from the first point to point i, with distance[0]
        // left at 0.
        double[] distance = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            distance[i] = distance[i - 1] + roughDistance(points.get(i - 1), points.get(i));
        }
        // Called only with at least two points, so the last index is valid and the division below
        // has a non-zero denominator.
        double total = distance[points.size() - 1];
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // With segment lengths 1 and 3 the cumulative values are 0, 1, 4, giving fractions 0,
            // 0.25 and 1; if every point coincides, total is 0 and the index is used instead, so
            // three points get 0, 0.5 and 1.
            float fraction = total > 0 ? (float) (distance[i] / total) : (float) i / (points.size() - 1);
            colors.add(blend(ROUTE_START_COLOR, ROUTE_END_COLOR, fraction));
        }
        return colors;
    }

    // 小范围内按平面近似的两点距离（只用于比例，单位无关）
    private static double roughDistance(LatLng a, LatLng b) {
        double dLat = b.latitude - a.latitude;
        // Longitude degrees shrink with latitude, so they are scaled by the cosine of the mean
        // latitude; at 60 degrees one degree of longitude counts as 0.5.
        double dLng = (b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }

    /**
     * Linear interpolation per RGB channel, rounded, with alpha dropped so the result is opaque;
     * for example, a channel going from 20 to 220 at fraction 0.25 gives 70.
     */
    private static int blend(int from, int to, float fraction) {
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.rgb(r, g, b);
    }

    /**
     * Every marker goes through here so it is recorded for removeFromMap; called only after
     * addToMap has checked mAMap.
     */
    private Marker addMarker(MarkerOptions options) {
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            mMarkers.add(marker);
        }
        return marker;
    }

    /**
     * 白边实心圆点图标，radiusDp 为半径
     */
    private BitmapDescriptor dotIcon(int color, int radiusDp) {
        // A white disc of the full radius is drawn first, then a coloured disc smaller by the
        // border, leaving a white ring; if dp2px gave 18 for the radius and 4 for the border, the
        // bitmap is 36 by 36 and the inner radius is 14.
        int radius = DisplayUtil.dp2px(mContext, radiusDp);
        // The border and the inner radius are each kept at least 1px so the ring and dot stay
        // visible at low densities.
        int border = Math.max(1, DisplayUtil.dp2px(mContext, 2));
        int size = radius * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, Math.max(1, radius - border), paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * A step's first polyline point is where that step starts, which is used as the turn node
     * position.
     */
    private static LatLng firstPoint(DriveStep step) {
        if (step == null || step.getPolyline() == null || step.getPolyline().isEmpty()) {
            return null;
        }
        return toLatLng(step.getPolyline().get(0));
    }

    /**
     * Null passes through as null so callers can skip missing points.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}

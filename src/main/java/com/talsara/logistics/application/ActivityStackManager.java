/*
 * Keeps a process-wide list of BaseActivity instances in the order they were added, with the
 * newest at the end treated as the top, and offers lookups and bulk finishing over it. Entries
 * enter and leave only through addActivity and removeActivity; finishing an activity here does not
 * remove it from the list. Every public method except getActivitySize is synchronized on the
 * singleton, and the list is also wrapped as a synchronized list. The finishing methods and
 * getTopActivity scan from the end toward the start, so newer activities are reached first.
 */
package com.talsara.logistics.application;

import android.app.Activity;

import com.talsara.logistics.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ================================================
 * Activity 堆栈式管理
 * <p>
 * ================================================
 */
public class ActivityStackManager {
    /**
     * The last element is the top of the stack; finished or destroyed activities stay here until
     * removeActivity is called for them.
     */
    private transient List<BaseActivity> mActivityStack;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking or null check.
     */
    private static ActivityStackManager mInstance = new ActivityStackManager();

    /**
     * 单一实例
     */
    public static ActivityStackManager getInstance() {
        return mInstance;
    }

    private ActivityStackManager() {
        mActivityStack = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 获取最上层的activity
     *
     * @return
     */
    public synchronized BaseActivity getTopActivity() {
        BaseActivity activity = null;
        // Walks from the top down and skips destroyed entries, so an activity that was destroyed
        // but not yet removed is passed over.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {//查找可用activity
            activity = mActivityStack.get(i);
            if (!activity.isDestroyed()) {
                return activity;
            }
        }
        // Reached when the stack is empty (null is returned) or every entry is destroyed (the top
        // entry is then returned anyway).
        return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 加入堆栈
     */
    public synchronized void addActivity(BaseActivity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 推出堆栈
     */
    public synchronized void removeActivity(BaseActivity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 关闭所有的Activity
     */
    public synchronized void finishAllActivity() {
        // Delegates to finishActivity(Activity), which skips entries that are already finishing or
        // destroyed, so a repeated call does not call finish twice on the same activity.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {//从上到下 finish
            finishActivity(mActivityStack.get(i));
        }
    }

    /**
     * 关闭最上层的一个指定类的activity
     */
    public synchronized void finishActivity(Class<?> targetClass) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {//查找可用activity
            Activity activity = mActivityStack.get(i);
            // Requires an exact class match, so a subclass of targetClass does not match here,
            // unlike finishToActivity, which uses isAssignableFrom.
            if (activity.getClass().equals(targetClass)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 检查某个活动 是否存在于堆栈中
     *
     * @param targetClass 活动类
     */
    public synchronized boolean checkActivity(Class<?> targetClass) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(targetClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查找某个活动 是否存在于堆栈中
     *
     * @param targetClass 活动类
     */
    public synchronized Activity findActivity(Class<?> targetClass) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(targetClass)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭 activity
     */
    public synchronized void finishActivity(Activity activity) {
        // Null, finishing and destroyed activities are ignored, so this can be called on any stack
        // entry.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭到指定的 Activity
     */
    public synchronized boolean finishToActivity(Class<? extends Activity> targetClass
            , boolean isIncludeTarget) {
        // Gathers the entries above the first match from the top; e.g. stack [A, B, C] with target
        // A finishes C then B, or C, B and A when isIncludeTarget is true. With no match nothing
        // is finished and false is returned.
        List<Activity> activities = new ArrayList<>();
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {//查找可用activity
            Activity activity = mActivityStack.get(i);
            if (targetClass.isAssignableFrom(activity.getClass())) {
                if (isIncludeTarget) {
                    activities.add(activity);
                }
                for (Activity a : activities) {//关闭activity
                    // Calls finish directly, without the finishing/destroyed check that
                    // finishActivity(Activity) applies.
                    a.finish();
                }
                return true;
            }
            activities.add(activity);
        }
        return false;
    }

    /**
     * Not synchronized, unlike the other methods; it returns 0 if the list is null.
     */
    public int getActivitySize() {
        return mActivityStack == null ? 0 : mActivityStack.size();
    }
}

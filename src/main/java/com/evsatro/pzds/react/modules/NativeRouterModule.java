/*
 * Bridges React Native calls to native navigation and pickers: page opens are sent by route type
 * to React pages, ARouter paths, H5 URLs, IM conversations, browsers and other screens, and React
 * activities are closed by walking the AppManager activity stack from the top. Two asynchronous
 * flows keep a pending Promise in a field: avatar pick-and-crop (album, then crop) and the game
 * picker (ARouter navigation, then a result event from a flow-bus subscription filtered by
 * bizSource). Each of these flows allows one request in flight and resolves a second request as
 * cancelled instead of rejecting it. invalidate resolves any pending promise as cancelled and
 * cancels the subscription job. Activity lookup prefers AppManager's top activity, then React's
 * current activity.
 */
package com.evsatro.pzds.react.modules;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.activityresult.ActivityResultHostCoordinator;
import com.evsatro.base.activityresult.crop.CropResult;
import com.evsatro.base.activityresult.crop.ImageCropHelper;
import com.evsatro.base.common.GamePickerResultEvent;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.scan.ScanActivity;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.base.webview.utils.LogReporter;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.ContextExtKt;
import com.evsatro.core.utils.GsonUtils;
import com.evsatro.core.utils.JsonUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.UiExtKt;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.ui.activity.main.IMainPageProvider;
import com.evsatro.pzds.react.NativeRouterSpec;
import com.evsatro.react.entity.ReactRoute;
import com.evsatro.react.ui.BasicReactActivity;
import com.evsatro.react.utils.ReactHelper;
import com.evsatro.react.utils.ReadableMapExtKt;
import com.evsatro.react.utils.RouteParser;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionUtils;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.Unit;

import kotlinx.coroutines.Job;

/**
 * @Description: React Native Turbo Module
 */
@ReactModule(name = "NativeRouter")
public class NativeRouterModule extends NativeRouterSpec {

    /**
     * Tag shared by every PLog call and by the LogReporter report for an unsupported route type.
     */
    private static final String TAG = "NativeRouterModule";

    /**
     * Sent as jsonContent whenever the album gives no media or is cancelled, so JS can always
     * parse jsonContent as an array.
     */
    private static final String EMPTY_JSON_ARRAY = "[]";

    /**
     * Sent as dataType with every openAlbum result, telling JS that jsonContent holds serialized
     * LocalMedia items.
     */
    private static final String DATA_TYPE_LOCAL_MEDIA = "LocalMedia";

    /**
     * Result keys shared by the album, avatar and game picker results; the crop callback in
     * startAvatarCrop writes the same "cancelled" and "filePath" strings as literals.
     */
    private static final String KEY_CANCELLED = "cancelled";
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_JSON_CONTENT = "jsonContent";
    private static final String KEY_DATA_TYPE = "dataType";
    /**
     * Key put into the game picker route bundle; its value "rn_openGamePickerPage" is the same
     * string onGamePickerResultEvent requires before it resolves anything.
     */
    private static final String KEY_BIZ_SOURCE = "bizSource";
    private static final String KEY_GAME_ENTITY_JSON = "gameEntityJson";

    /**
     * Avatar request in progress, set in pickAndCropAvatarOnUiThread; each exit path copies it to
     * a local and nulls the field before resolving, so this module resolves it at most once.
     */
    @Nullable
    private Promise avatarPromise;
    /**
     * Pending game picker request; set in openGamePickerPage and cleared by
     * onGamePickerResultEvent, by a navigation error, or by invalidate.
     */
    @Nullable
    private Promise gamePickerPromise;
    /**
     * Job returned by the flow-bus subscription; kept so invalidate can cancel it and
     * ensureGamePickerFlowBusSubscribed can tell whether it is still active.
     */
    @Nullable
    private Job gamePickerFlowBusJob;

    public NativeRouterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Subscribes at construction so the result listener already exists before the first
        // openGamePickerPage call.
        ensureGamePickerFlowBusSubscribed();
    }

    /**
     * Runs when the module is torn down: clears pending activity-result work on the current
     * FragmentActivity, resolves both pending promises as cancelled with reason
     * "module_invalidate" so JS awaiting them still gets an answer, then cancels the subscription
     * before calling super.
     */
    @Override
    public void invalidate() {
        Activity cancellAvatarActivity = peekActivity();
        // peekActivity may give null or an activity that is not a FragmentActivity; in both cases
        // the coordinator call is skipped.
        if (cancellAvatarActivity instanceof FragmentActivity) {
            ActivityResultHostCoordinator.cancelPending((FragmentActivity) cancellAvatarActivity);
        }
        if (avatarPromise != null) {
            resolveAvatarCancelled(avatarPromise, "module_invalidate");
            // Nulling the field means a late album callback finds no promise and
            // resolveAvatarCancelled only logs.
            avatarPromise = null;
        }
        if (gamePickerPromise != null) {
            resolveGamePickerCancelled(gamePickerPromise, "module_invalidate");
            gamePickerPromise = null;
        }
        if (gamePickerFlowBusJob != null) {
            gamePickerFlowBusJob.cancel(null);
            gamePickerFlowBusJob = null;
        }
        super.invalidate();
    }

    /**
     * 反序列化实体对象
     *
     * @param className 完整类名
     * @param jsonData  JSON数据
     * @return 反序列化后的对象
     */
    @SuppressWarnings("unchecked")
    @Nullable
    private static Object deserializeEntity(@NonNull String className, @NonNull String jsonData) {
        // The class is loaded by its full name; any failure, such as an unknown class or JSON that
        // does not fit it, is swallowed and gives null, so the caller drops that entry.
        try {
            Class<?> clazz = Class.forName(className);
            return GsonUtils.fromJson(jsonData, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将实体数组反序列化为字段名到对象的Map
     *
     * @param serializedEntities 序列化后的实体数组
     * @return 字段名到对象的Map
     */
    @NonNull
    private static Map<String, Object> deserializeEntityToMap(@Nullable ReadableArray serializedEntities) {
        // A fresh map is returned even for null or empty input, so appendEntity can iterate
        // without a null check.
        Map<String, Object> result = new HashMap<>();

        if (serializedEntities == null || serializedEntities.size() <= 0) {
            return result;
        }

        // Each element is a map of fieldName, className and jsonData; for example fieldName
        // "item", className "a.b.Item" and jsonData "{...}" become the entry "item" mapped to the
        // parsed object.
        for (int i = 0; i < serializedEntities.size(); i++) {
            final ReadableMap serializedEntity = serializedEntities.getMap(i);
            // Null elements, and elements missing any of the three strings, are skipped without
            // logging.
            if (serializedEntity == null) {
                continue;
            }

            final String fieldName = serializedEntity.getString("fieldName");
            final String className = serializedEntity.getString("className");
            final String jsonData = serializedEntity.getString("jsonData");

            if (fieldName == null || className == null || jsonData == null) {
                continue;
            }

            final Object entity = deserializeEntity(className, jsonData);
            // Entities that fail to parse are left out; a repeated fieldName keeps the later entry
            // because HashMap.put overwrites.
            if (entity != null) {
                result.put(fieldName, entity);
            }
        }

        return result;
    }

    /**
     * 将实体列表添加到 Postcard 中
     */
    private static void appendEntity(@NonNull Postcard postcard, @NonNull Map<String, Object> bundleEntity) {
        // Picks the most specific Postcard setter for each value: Parcelable is tested before
        // Serializable, so an object implementing both travels as Parcelable, and anything else
        // goes through withObject.
        for (Map.Entry<String, Object> entryItem : bundleEntity.entrySet()) {
            final String fieldName = entryItem.getKey();
            final Object entryFieldDataObj = entryItem.getValue();
            if (entryFieldDataObj instanceof Parcelable) {
                postcard.withParcelable(fieldName, (Parcelable) entryFieldDataObj);
            } else if (entryFieldDataObj instanceof Serializable) {
                postcard.withSerializable(fieldName, (Serializable) entryFieldDataObj);
            } else {
                postcard.withObject(fieldName, entryFieldDataObj);
            }
        }
    }

    @Override
    public void openPage(@NonNull String routeType, @NonNull String path, @Nullable ReadableMap params) {
        // Dispatches on routeType with case-sensitive equals: "rn" opens a React page, "native" an
        // ARouter path, "h5" a web page, and any other value shows a toast asking for an app
        // upgrade, logs, and reports the path.
        PLog.debugLog(TAG, () -> "openPage, routeType: " + routeType + ", path: " + path + ", params: " + params);

        if ("rn".equals(routeType)) {
            // A path that does not parse gives null; that case is only logged, no page opens and
            // JS gets no signal.
            final ReactRoute reactRoute = RouteParser.INSTANCE.parseReactRoute(path);
            final ReactRoute parsedRoute = reactRoute;
            if (parsedRoute == null) {
                PLog.e(TAG, "openPage, reactRoute is null");
            } else {
                ReactHelper.openReactPage(getCurrentContext(),
                        parsedRoute.getModule(),
                        parsedRoute.getPage(),
                        params != null ? ReadableMapExtKt.toSafelyBundle(params) : null);
            }
        } else if ("native".equals(routeType)) {
            // Unlike the rn and h5 branches, params is handed to toSafelyBundle without a null
            // check here.
            final Bundle paramBundle = ReadableMapExtKt.toSafelyBundle(params);
            PLog.debugLog(TAG, () -> "openPage, routeType: " + routeType +
                    ", path: " + path + ", params: " +
                    params + ", paramBundle: " + paramBundle);
            ARouter.getInstance()
                    .build(path)
                    .with(paramBundle)
                    .navigation();
        } else if ("h5".equals(routeType)) {
            // The H5 branch converts params to a Map, and openH5Page appends them onto the URL.
            openH5Page(path, params != null ? ReadableMapExtKt.toSafelyMap(params) : null);
        } else {
            PLog.e(TAG, "openPage, not supported routeType: " + routeType);
            Toaster.show("不支持的routeType:" + routeType + "，请升级 App");
            LogReporter.sendLog(TAG, "openPage, not supported routeType: " + routeType + ", path: " + path);
        }
    }

    @Override
    public void openNativePageWithType(@NonNull String path, @Nullable ReadableMap params, @Nullable ReadableMap paramTypes) {
        PLog.debugLog(TAG, () -> "openNativePageWithType, path: " + path + ", params: " + params + ", paramTypes: " + paramTypes);
        // Same ARouter navigation as the native branch of openPage, but the Bundle is built from
        // params together with paramTypes.
        final Bundle paramBundle = ReadableMapExtKt.toSafelyBundleWithType(params, paramTypes);
        PLog.debugLog(TAG, () -> "openNativePageWithType, path: " + path + ", paramBundle: " + paramBundle);
        ARouter.getInstance()
                .build(path)
                .with(paramBundle)
                .navigation();
    }

    @Override
    public void openNativePageWithJson(@NonNull String path, @Nullable ReadableMap params, @Nullable ReadableArray entities) {
        PLog.debugLog(TAG, () -> "openNativePageWithJson, path: " + path + ", params: " + params + ", entities: " + entities);

        // 反序列化实体
        final Map<String, Object> bundleEntity = deserializeEntityToMap(entities);

        // 构建路由
        final Postcard postcard = ARouter.getInstance().build(path)
                .with(params != null ? ReadableMapExtKt.toSafelyBundle(params) : null);
        // Entities are added after the plain params bundle is attached, so both end up in the same
        // extras of one navigation.
        appendEntity(postcard, bundleEntity);
        postcard.navigation();
    }

    @Override
    public void openImConversationPage(@NonNull String type, @NonNull String targetId, @Nullable ReadableMap params) {
        PLog.debugLog(TAG, () -> "openImConversationPage, type: " + type + ", targetId: " + targetId + ", params: " + params);

        // Both values must be non-empty; otherwise only an error is logged and nothing opens.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(targetId)) {
            PLog.e(TAG, "openImConversationPage, type or targetId is empty");
            return;
        }

        try {
            // 转换会话类型
            final Conversation.ConversationType conversationType =
                    Conversation.ConversationType.valueOf(type.toUpperCase());

            final Bundle extras = params != null ? ReadableMapExtKt.toSafelyBundle(params) : null;
            // 调用 RouteUtils.routeToConversationActivity
            RouteUtils.routeToConversationActivity(getCurrentContext(), conversationType, targetId, extras);
        } catch (Exception e) {
            PLog.e(TAG, "openImConversationPage, error", e);
        }
    }

    @Override
    public void closeCurrentReactPage() {
        // Runs on the UI thread and finishes the top activity only when it is a
        // BasicReactActivity; any other top activity is left open.
        UiExtKt.runOnUiThread(() -> {
            try {
                final Activity currentActivity = AppManager.getAppManager().peekCurrentActivity();
                PLog.debugLog(TAG, () -> "closeCurrentReactPage, currentActivity: " + currentActivity);
                if (currentActivity != null && currentActivity instanceof BasicReactActivity) {
                    currentActivity.finish();
                }
            } catch (Exception e) {
                PLog.e(TAG, "closeCurrentReactPage", e);
            }
        });
    }

    @Nullable
    @Override
    public WritableMap getCurrentReactPage() {
        // Walks the stack from the top, skipping finishing activities; the first live one decides
        // the answer: null if it is not a React activity, otherwise its module and page names.
        // With a stack of Main, ReactA, ReactB and ReactB finishing, ReactA is reported.
        try {
            final Stack<Activity> activityStack = AppManager.getActivityStack();
            if (activityStack != null && !activityStack.isEmpty()) {
                for (int i = activityStack.size() - 1; i >= 0; --i) {
                    final Activity activity = activityStack.get(i);
                    if (!activity.isFinishing()) {
                        if (!(activity instanceof BasicReactActivity)) {
                            return null;
                        }

                        final BasicReactActivity reactActivity = (BasicReactActivity) activity;
                        final String moduleName = reactActivity.getReactHostName();
                        final String pageName = reactActivity.getJsPageName();
                        final WritableMap result = Arguments.createMap();
                        result.putString("moduleName", moduleName);
                        result.putString("pageName", pageName);
                        PLog.debugLog(TAG, () -> "getCurrentReactPage, pageName: " + reactActivity.getJsPageName());
                        return result;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            PLog.e(TAG, "getCurrentReactPage", e);
            return null;
        }
    }

    @Override
    public void closeReactPages(double count) {
        UiExtKt.runOnUiThread(() -> {
            // The count from JS is truncated, so 2.7 closes at most 2 pages; zero or negative
            // counts do nothing.
            final int closeCount = (int) count;
            if (closeCount > 0) {
                try {
                    final Stack<Activity> activityStack = AppManager.getActivityStack();
                    if (activityStack != null && !activityStack.isEmpty()) {
                        // Activities are collected first and finished afterwards, keeping the walk
                        // over the stack apart from the finish calls.
                        List<Activity> result = new ArrayList<>();
                        // Stops at the requested count or at the first live non-React activity;
                        // with Main, R1, R2, R3 and count 5, R3, R2 and R1 are finished and the
                        // walk stops at Main.
                        for (int i = activityStack.size() - 1; i >= 0 && result.size() < closeCount; --i) {
                            final Activity activity = activityStack.get(i);
                            if (!activity.isFinishing()) {
                                if (!(activity instanceof BasicReactActivity)) {
                                    break;
                                }
                                result.add(activity);
                            }
                        }
                        PLog.debugLog(TAG, () -> "closeReactPages, count=" + closeCount + ", finish=" + result.size());
                        for (Activity activity : result) {
                            activity.finish();
                        }
                    }
                } catch (Exception e) {
                    PLog.e(TAG, "closeReactPages", e);
                }
            }
        });
    }

    /**
     * 打开 H5 页面
     *
     * @param url    H5 页面 URL
     * @param params 参数 Map（可选）
     */
    private void openH5Page(@Nullable String url, @Nullable Map<String, Object> params) {
        PLog.debugLog(TAG, () -> "openH5Page, url: " + url + ", params: " + params);
        // A null URL is ignored; otherwise params are appended to the URL before navigating.
        if (url != null) {
            RouterActivityNavigation.navigatePZH5Page(StringExtKt.appendParams(url, params));
        }
    }

    @Override
    public void openImagePreviewPage(@NonNull ReadableArray urls, double onPosition) {
        final ArrayList<String> list = new ArrayList<>();
        // Only String entries are copied into the preview list; other entry types are skipped.
        for (int i = 0; i < urls.size(); i++) {
            ArrayList<Object> arrayList = urls.toArrayList();
            final Object obj = arrayList.get(i);
            if (obj instanceof String) {
                final String url = (String) obj;
                list.add(url);
            }
        }
        PLog.debugLog(TAG, () -> "openImagePreviewPage, images: " + urls);
        // The start position from JS is truncated to an int before being passed on.
        PreviewImageUtils.previewImage(getCurrentContext(), (int) onPosition, list);
    }

    @Override
    public void closeNativePage(@NonNull String class_name) {
        PLog.debugLog(TAG, () -> "closePage, name: " + class_name);
        // AppManager finishes the activity matching the given class name.
        AppManager.getAppManager().finishActivity(class_name);
    }

    @Override
    public void jumpToBrowser(@NonNull String jump_url) {
        PLog.debugLog(TAG, () -> "jumpToBrowser, url: " + jump_url);
        // The URL is handed over unchanged; a null Activity lookup falls back to the application
        // context.
        OutLinkUtils.jumpToBrowser(getCurrentContext(), jump_url);
    }

    @Override
    public void openUniApp(@NonNull String scheme) {
        PLog.debugLog(TAG, () -> "openUniApp, path: " + scheme);
        // The scheme string is passed straight to RoutingUni with the current context.
        RoutingUni.getInstance().openUniApp(getCurrentContext(), scheme);
    }

    @Override
    public void jumpGhToBrowser(@NonNull String ghPath) {
        PLog.debugLog(TAG, () -> "jumpGhToBrowser, url: " + ghPath);
        // Passes the gh path through unchanged to OutLinkUtils.
        OutLinkUtils.jumpGhToBrowser(getCurrentContext(), ghPath);
    }

    @Override
    public void openScanner() {
        PLog.debugLog(TAG, () -> "openScanner");
        try {
            // Any failure starting the scanner is caught and logged, so JS gets no error.
            ContextExtKt.startActivity(getCurrentContext(), ScanActivity.class);
        } catch (Exception e) {
            PLog.e(TAG, "openScanner, error", e);
        }
    }

    @Override
    public void openNotificationSetting() {
        PLog.debugLog(TAG, () -> "openNotificationSetting");
        try {
            // Exceptions from opening the settings screen are caught and logged only.
            RongPushPremissionsCheckHelper.goToSetting(getCurrentContext(), PermissionType.PERM_NOTIFICATION);
        } catch (Exception e) {
            PLog.e(TAG, "openNotificationSetting, error", e);
        }
    }

    @Override
    public void openPermissionSetting() {
        PLog.debugLog(TAG, () -> "openPermissionSetting");
        // This call needs an Activity rather than a Context, so it uses peekActivity; if no
        // activity is found it only logs.
        final Activity currentActivity = peekActivity();
        if (currentActivity != null) {
            try {
                new PermissionUtils().openPermissionSetting(currentActivity);
            } catch (Exception e) {
                PLog.e(TAG, "openPermissionSetting, error", e);
            }
        } else {
            PLog.e(TAG, "openPermissionSetting, currentActivity is null");
        }
    }

    @Override
    public void openAlbum(double maxPickCount, @Nullable Promise promise) {
        // The count from JS is truncated; 1 picks single-select mode, any other value picks
        // multi-select with that maximum.
        final int pickCount = (int) maxPickCount;
        PLog.debugLog(TAG, () -> "openAlbum, maxCount: " + pickCount);

        final Activity activity = AppManager.getAppManager().peekCurrentActivity();
        // With no activity the promise still resolves, as cancelled with an empty array, rather
        // than being rejected; every path resolves the same three keys.
        if (activity == null) {
            PLog.e(TAG, "openAlbum, currentActivity is null");
            WritableMap result = Arguments.createMap();
            result.putBoolean(KEY_CANCELLED, true);
            result.putString(KEY_JSON_CONTENT, EMPTY_JSON_ARRAY);
            result.putString(KEY_DATA_TYPE, DATA_TYPE_LOCAL_MEDIA);
            if (promise != null) {
                promise.resolve(result);
            }
            return;
        }

        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(pickCount == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)// 多选 or 单选
                .setMaxSelectNum(pickCount)// 最大图片选择数量
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        PLog.debugLog(TAG, () -> "openAlbum, result size: " + (result != null ? result.size() : 0));

                        WritableMap resultMap = Arguments.createMap();
                        resultMap.putBoolean(KEY_CANCELLED, false);
                        // A null or empty selection still reports cancelled false, with "[]" as
                        // the content.
                        if (result != null && !result.isEmpty()) {
                            // The selected LocalMedia list is serialized to JSON by
                            // JsonUtils.toJsonWithUri.
                            resultMap.putString(KEY_JSON_CONTENT, JsonUtils.toJsonWithUri(result));
                        } else {
                            resultMap.putString(KEY_JSON_CONTENT, EMPTY_JSON_ARRAY);
                        }
                        resultMap.putString(KEY_DATA_TYPE, DATA_TYPE_LOCAL_MEDIA);
                        if (promise != null) {
                            promise.resolve(resultMap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        PLog.debugLog(TAG, () -> "openAlbum, user cancelled");
                        WritableMap resultMap = Arguments.createMap();
                        resultMap.putBoolean(KEY_CANCELLED, true);
                        resultMap.putString(KEY_JSON_CONTENT, EMPTY_JSON_ARRAY);
                        resultMap.putString(KEY_DATA_TYPE, DATA_TYPE_LOCAL_MEDIA);
                        // The promise is captured by this callback and not stored in a field, so
                        // several album requests can be open at once.
                        if (promise != null) {
                            promise.resolve(resultMap);
                        }
                    }
                });
    }

    @Override
    public void jumpInSide(@NonNull String url, @Nullable String title) {
        PLog.debugLog(TAG, () -> "jumpInSide, url: " + url + ", title: " + title);
        // A null title becomes an empty string before the call.
        OutLinkUtils.jumpInSide(getCurrentContext(), url, title != null ? title : "");
    }

    @Override
    public void jumpInSideWithLocation(@NonNull String url, @Nullable String title, @Nullable String clickLocation) {
        PLog.debugLog(TAG, () -> "jumpInSideWithLocation, url: " + url + ", title: " + title + ", clickLocation: " + clickLocation);
        // A null title or click location each becomes an empty string.
        OutLinkUtils.jumpInSide(getCurrentContext(), url, title != null ? title : "", clickLocation != null ? clickLocation : "");
    }

    @Override
    public void jumpNativeInSide(@NonNull String url, @NonNull String title) {
        PLog.debugLog(TAG, () -> "jumpNativeInSide, url: " + url + ", clickLocation: " + title);
        // The URL is passed before the context, matching the parameter order of
        // OutLinkUtils.jumpNativeInSide.
        OutLinkUtils.jumpNativeInSide(url, getCurrentContext(), title);
    }

    @Override
    public void openVideoPlayPage(@NonNull String url, @Nullable String title) {
        PLog.debugLog(TAG, () -> "openVideoPlayPage, videoUrl: " + url + ", title: " + title);
        // An empty URL shows a toast and stops; otherwise the video route gets videoUrl and a
        // title that is never null.
        if (TextUtils.isEmpty(url)) {
            Toaster.show("视频地址不能为空");
            return;
        }
        ARouter.getInstance().build("/other/VideoPlay")
                .withString("videoUrl", url)
                .withString("title", title != null ? title : "")
                .navigation();
    }

    @Override
    public void pickAndCropAvatar(@NonNull Promise promise) {
        // The album and the crop helper both need a FragmentActivity; a missing or other kind of
        // activity resolves cancelled at once with a reason naming the class.
        final Activity activity = peekActivity();
        PLog.debugLog(TAG, () -> "pickAndCropAvatar enter, activity="
                + (activity == null ? "null" : activity.getClass().getName())
                + ", pendingPromise=" + (avatarPromise != null));
        if (activity == null) {
            resolveAvatarCancelled(promise, "activity_null");
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            resolveAvatarCancelled(promise, "activity_not_FragmentActivity:" + activity.getClass().getName());
            return;
        }
        final FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The busy check and the assignment of avatarPromise run together in this UI-thread task.
        fragmentActivity.runOnUiThread(() -> pickAndCropAvatarOnUiThread(fragmentActivity, promise));
    }

    private void pickAndCropAvatarOnUiThread(FragmentActivity activity, @NonNull Promise promise) {
        // Only one avatar request at a time; the new promise is resolved cancelled and the running
        // one is kept.
        if (avatarPromise != null) {
            resolveAvatarCancelled(promise, "already_in_progress");
            return;
        }
        avatarPromise = promise;
        PLog.debugLog(TAG, () -> "pickAndCropAvatar open album, activity=" + activity.getClass().getName());
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum(1)// 最大图片选择数量
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // -1 in the log marks a null result, as distinct from an empty list.
                        final int resultSize = result == null ? -1 : result.size();
                        PLog.debugLog(TAG, () -> "pickAndCropAvatar onResult size=" + resultSize);
                        if (result == null || result.isEmpty()) {
                            Toaster.showShort("出错了，请重新选择");
                            // Each exit copies the promise to a local and clears the field before
                            // resolving, so the flow ends and a new request can start.
                            final Promise p = avatarPromise;
                            avatarPromise = null;
                            resolveAvatarCancelled(p, "album_result_empty");
                            return;
                        }
                        // Only the first item is used; an empty realPath ends the flow as
                        // cancelled.
                        final String realPath = result.get(0).getRealPath();
                        PLog.debugLog(TAG, () -> "pickAndCropAvatar selected filePath="
                                + realPath + ", exists=" + (realPath != null && new File(realPath).exists()));
                        if (TextUtils.isEmpty(realPath)) {
                            final Promise p = avatarPromise;
                            avatarPromise = null;
                            resolveAvatarCancelled(p, "album_realpath_empty");
                            return;
                        }
                        // The crop is started in a task posted to the UI thread, not inside the
                        // album callback.
                        activity.runOnUiThread(() -> startAvatarCrop(activity, realPath));
                    }

                    @Override
                    public void onCancel() {
                        final Promise p = avatarPromise;
                        avatarPromise = null;
                        resolveAvatarCancelled(p, "album_user_cancel");
                    }
                });
    }

    private void startAvatarCrop(FragmentActivity activity, String filePath) {
        // The promise is taken and avatarPromise cleared before the crop starts; if invalidate
        // already resolved it, the field is null and the crop is skipped.
        final Promise p = avatarPromise;
        avatarPromise = null;
        if (p == null) {
            PLog.e(TAG, "startAvatarCrop: avatarPromise is null");
            return;
        }
        PLog.debugLog(TAG, () -> "startAvatarCrop filePath=" + filePath);
        ImageCropHelper.startImageCrop(activity,
                new File(filePath),
                (CropResult r) -> {
                    final WritableMap map = Arguments.createMap();
                    // A cancelled crop or an empty output path both report cancelled true;
                    // otherwise cancelled false plus the cropped file path.
                    if (r.getCancelled() || TextUtils.isEmpty(r.getFilePath())) {
                        map.putBoolean("cancelled", true);
                    } else {
                        map.putBoolean("cancelled", false);
                        map.putString("filePath", r.getFilePath());
                    }
                    p.resolve(map);
                    // The Kotlin callback expects a Unit return, hence Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }

    private void resolveAvatarCancelled(Promise promise, @NonNull String reason) {
        // Logged as an error with the reason; a null promise ends after the log.
        PLog.e(TAG, "pickAndCropAvatar resolve cancelled, reason=" + reason
                + ", promiseNull=" + (promise == null));
        if (promise == null) {
            return;
        }
        final WritableMap result = Arguments.createMap();
        result.putBoolean(KEY_CANCELLED, true);
        // Cancellation is delivered with resolve, not reject, so JS receives an object with
        // cancelled true.
        promise.resolve(result);
    }

    @Override
    public void switchMainTab(double targetType, boolean popToRoot) {
        // The tab index is truncated from the JS double, so 2.9 selects tab 2.
        final int tabIndex = (int) targetType;
        UiExtKt.runOnUiThread(() -> {
            try {
                PLog.debugLog(TAG, () -> "switchMainTab, tabIndex=" + tabIndex + ", backHome=" + popToRoot);
                if (popToRoot) {
                    // backHome runs before the activity lookup, so the lookup sees the stack after
                    // going home.
                    AppManager.getAppManager().backHome();
                }
                final Activity activity = peekActivity();
                // The tab is switched only when the top activity implements IMainPageProvider;
                // otherwise nothing happens.
                if (activity instanceof IMainPageProvider) {
                    ((IMainPageProvider) activity).switchTab((int) targetType);
                }
            } catch (Exception e) {
                PLog.e(TAG, "switchMainTab", e);
            }
        });
    }

    @Override
    public void openGamePickerPage(@Nullable ReadableMap params, @Nullable ReadableMap paramTypes, @NonNull Promise promise) {
        // Subscribes again if invalidate or completion ended the earlier job, before any result
        // can arrive.
        ensureGamePickerFlowBusSubscribed();
        // One picker at a time; the extra request resolves as cancelled with
        // "already_in_progress".
        if (gamePickerPromise != null) {
            resolveGamePickerCancelled(promise, "already_in_progress");
            return;
        }
        // The promise is stored before the UI task runs, so a result event can always find it.
        gamePickerPromise = promise;
        PLog.debugLog(TAG, () -> "openGamePickerPage, bizSource=rn_openGamePickerPage, params=" + params + ", paramTypes=" + paramTypes);
        UiExtKt.runOnUiThread(() -> {
            try {
                final Bundle bundle = ReadableMapExtKt.toSafelyBundleWithType(params, paramTypes);
                // The bizSource value written here must equal the one onGamePickerResultEvent
                // checks, or results are ignored.
                bundle.putString(KEY_BIZ_SOURCE, "rn_openGamePickerPage");
                bundle.putString("dispatchType", "flowBus");
                ARouter.getInstance()
                        .build("/goods/gamePickerSelect")
                        .with(bundle)
                        .navigation();
            } catch (Exception e) {
                PLog.e(TAG, "openGamePickerPage navigation error", e);
                // A navigation failure clears the pending promise and resolves it as cancelled, so
                // JS is not left waiting.
                final Promise p = gamePickerPromise;
                gamePickerPromise = null;
                resolveGamePickerCancelled(p, "navigation_error");
            }
        });
    }

    private void ensureGamePickerFlowBusSubscribed() {
        // A new subscription is made only when there is no job or the job is no longer active, so
        // repeat calls do not stack listeners.
        if (gamePickerFlowBusJob != null && gamePickerFlowBusJob.isActive()) {
            return;
        }
        gamePickerFlowBusJob = GamePickerFlowBusHelper.subscribe(this::onGamePickerResultEvent);
    }

    private void onGamePickerResultEvent(@NonNull GamePickerResultEvent event) {
        // Events from other bizSource values are ignored, leaving the pending promise untouched.
        if (!TextUtils.equals(event.getBizSource(), "rn_openGamePickerPage")) {
            PLog.debugLog(TAG, () -> "onGamePickerResultEvent ignored, bizSource mismatch=" + event.getBizSource());
            return;
        }
        final Promise p = gamePickerPromise;
        // Without a pending promise the event is dropped; it is not queued for a later request.
        if (p == null) {
            PLog.debugLog(TAG, () -> "onGamePickerResultEvent ignored, no pending promise");
            return;
        }
        gamePickerPromise = null;

        final WritableMap result = Arguments.createMap();
        result.putBoolean(KEY_CANCELLED, event.getCancelled());
        // A cancelled event or a null entity gives an empty gameEntityJson; otherwise the entity
        // is serialized with fastjson.
        if (event.getCancelled() || event.getGameEntity() == null) {
            result.putString(KEY_GAME_ENTITY_JSON, "");
        } else {
            result.putString(KEY_GAME_ENTITY_JSON, JSON.toJSONString(event.getGameEntity()));
        }
        PLog.debugLog(TAG, () -> "onGamePickerResultEvent resolve, cancelled=" + event.getCancelled());
        p.resolve(result);
    }

    private void resolveGamePickerCancelled(Promise promise, @NonNull String reason) {
        PLog.e(TAG, "openGamePickerPage resolve cancelled, reason=" + reason
                + ", promiseNull=" + (promise == null));
        if (promise == null) {
            return;
        }
        // Same shape as a successful result, cancelled true and an empty gameEntityJson, so JS
        // handles both alike.
        final WritableMap result = Arguments.createMap();
        result.putBoolean(KEY_CANCELLED, true);
        result.putString(KEY_GAME_ENTITY_JSON, "");
        promise.resolve(result);
    }

    private Activity peekActivity() {
        final Activity currentActivity = AppManager.getAppManager().peekCurrentActivity();
        // AppManager's top activity comes first; React's current activity is the fallback, and the
        // result can still be null.
        return currentActivity == null ? getReactApplicationContext().getCurrentActivity() : currentActivity;
    }

    private Context getCurrentContext() {
        // 获取当前 Activity（如果有），否则获取 App Context
        final Activity currentActivity = AppManager.getAppManager().peekCurrentActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        final Activity reactCurrentActivity = getReactApplicationContext().getCurrentActivity();
        if (reactCurrentActivity != null) {
            return reactCurrentActivity;
        }
        // Last fallback is the application context, so callers can get a non-Activity context when
        // no activity is known.
        return getReactApplicationContext().getApplicationContext();
    }
}

/*
 * Bridges a native pull-to-refresh container into React Native. createViewInstance installs five
 * callbacks on every new view; each turns a native refresh, load-more, state change, header move
 * or footer move into an event sent through the dispatcher of the view's surface.
 * getExportedCustomDirectEventTypeConstants maps those event names to JS props. Commands from JS
 * arrive either as numeric ids or as names and call the view's finish, auto and no-more-data
 * methods, with defaults when no arguments are given. Most props go straight to view setters; the
 * two map props are first copied into plain HashMaps.
 */
package com.evsatro.pzds.react.views.smartrefresh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The annotation name and getName both read REACT_CLASS, so the registered module name and the
 * view manager name cannot differ.
 */
@ReactModule(name = SmartRefreshViewManager.REACT_CLASS)
public class SmartRefreshViewManager extends ViewGroupManager<SmartRefreshView> {

  public static final String REACT_CLASS = "SmartRefreshViewManager";

  // 命令类型定义
  private static final int COMMAND_FINISH_REFRESH = 1;
  /**
   * The ids must stay distinct, because getCommandsMap exports them and the int overload of
   * receiveCommand switches on them.
   */
  private static final int COMMAND_FINISH_LOAD_MORE = 2;
  private static final int COMMAND_AUTO_REFRESH = 3;
  private static final int COMMAND_AUTO_LOAD_MORE = 4;

  private static final int COMMAND_SET_NO_MORE_DATA = 5;

  @NonNull
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @NonNull
  @Override
  protected SmartRefreshView createViewInstance(@NonNull ThemedReactContext reactContext) {
    // Each callback looks up the dispatcher and surface id when the event fires, not when the view
    // is built; if no dispatcher is found, the event is dropped without error. view.getId() is
    // also read at fire time, so it picks up the tag React assigns after creation.
    SmartRefreshView view = new SmartRefreshView(reactContext);
    // The callbacks are Kotlin function types, so each lambda must return Unit.INSTANCE even
    // though nothing uses the value.
    view.setOnRefreshCallback(() -> {
      EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
      if (eventDispatcher != null) {
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        // Refresh and load-more events carry no payload; JS only learns which view fired them.
        eventDispatcher.dispatchEvent(new RefreshEvent(surfaceId, view.getId()));
      }
      return Unit.INSTANCE;
    });

    view.setOnLoadMoreCallback(() -> {
      EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
      if (eventDispatcher != null) {
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        eventDispatcher.dispatchEvent(new LoadMoreEvent(surfaceId, view.getId()));
      }
      return Unit.INSTANCE;
    });

    view.setOnStateChangedCallback((newState) -> {
      EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
      if (eventDispatcher != null) {
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        // The state is sent as the raw int from the view, with no mapping to names here.
        eventDispatcher.dispatchEvent(new StateChangedEvent(surfaceId, view.getId(), createStateChangedEvent(newState)));
      }
      return Unit.INSTANCE;
    });
    view.setOnHeaderMovingCallback((dragging, percent, offset, headerHeight) -> {
      EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
      if (eventDispatcher != null) {
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        // The final argument names the height key, so header and footer share one builder. A
        // header move gives {isDragging, percent, offset, headerHeight}; a footer move uses
        // footerHeight as the key instead.
        eventDispatcher.dispatchEvent(new HeaderMovingEvent(surfaceId, view.getId(), createMoveEvent(dragging, percent, offset, headerHeight,"headerHeight")));
      }
      return Unit.INSTANCE;
    });

    view.setOnFooterMovingCallback((dragging, percent, offset, footerHeight) -> {
      EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
      if (eventDispatcher != null) {
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        eventDispatcher.dispatchEvent(new FooterMovingEvent(surfaceId, view.getId(), createMoveEvent(dragging, percent, offset, footerHeight,"footerHeight")));
      }
      return Unit.INSTANCE;
    });
    return view;
  }

  /**
   * Wraps the state in a one-key map. For example, newState 2 becomes {state: 2}.
   */
  private WritableMap createStateChangedEvent(int newState) {
    WritableMap event = Arguments.createMap();
    event.putInt("state", newState);
    return event;
  }

  /**
   * All numbers are stored as doubles. For example, dragging=true, percent=0.5, offset=30,
   * height=60 with key "headerHeight" gives {isDragging: true, percent: 0.5, offset: 30.0,
   * headerHeight: 60.0}.
   */
  private WritableMap createMoveEvent(boolean dragging, double percent, double offset, double height,String key) {
    WritableMap event = Arguments.createMap();
    event.putBoolean("isDragging", dragging);
    event.putDouble("percent", percent);
    event.putDouble("offset", offset);
    event.putDouble(key, height);
    return event;
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Each key matches the getEventName value of one Event subclass below, and registrationName is
    // the JS prop that receives it. They are registered as direct events, so they go only to the
    // source view's handler and do not bubble.
    Map<String, Object> eventTypes = new java.util.HashMap<>();
    eventTypes.put("onRefresh", Map.of("registrationName", "onRefresh"));
    eventTypes.put("onLoadMore", Map.of("registrationName", "onLoadMore"));
    eventTypes.put("onStateChanged", Map.of("registrationName", "onStateChanged"));
    eventTypes.put("onHeaderMoving", Map.of("registrationName", "onHeaderMoving"));
    eventTypes.put("onFooterMoving", Map.of("registrationName", "onFooterMoving"));
    return eventTypes;
  }

  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    // These names are the same strings the String overload of receiveCommand switches on, so both
    // must change together.
    Map<String, Integer> commands = new java.util.HashMap<>();
    commands.put("finishRefresh", COMMAND_FINISH_REFRESH);
    commands.put("finishLoadMore", COMMAND_FINISH_LOAD_MORE);
    commands.put("autoRefresh", COMMAND_AUTO_REFRESH);
    commands.put("autoLoadMore", COMMAND_AUTO_LOAD_MORE);
    commands.put("setNoMoreData", COMMAND_SET_NO_MORE_DATA);
    return commands;
  }

  @Override
  public void receiveCommand(@NonNull SmartRefreshView root, int commandId, @Nullable ReadableArray args) {
    // Unknown ids fall through with no effect. The defaults apply only when the whole array is
    // null; a non-null array must hold every index that is read. For example, finishLoadMore with
    // args [false, 500, true] calls finishLoadMore(false, 500, true).
    switch (commandId) {
      case COMMAND_FINISH_REFRESH:
        root.finishRefresh(
            args != null ? args.getBoolean(0) : true, // success 默认值
            args != null ? args.getInt(1) : 0        // delay 默认值
        );
        break;
      case COMMAND_FINISH_LOAD_MORE:
        root.finishLoadMore(
            args != null ? args.getBoolean(0) : true, // success
            args != null ? args.getInt(1) : 0,       // delay
            args != null ? args.getBoolean(2) : false // noMoreData
        );
        break;
      case COMMAND_AUTO_REFRESH:
        // autoRefresh and autoLoadMore read only index 0, the delay.
        root.autoRefresh(
            args != null ? args.getInt(0) : 0 // delay
        );
        break;
      case COMMAND_AUTO_LOAD_MORE:
        root.autoLoadMore(
            args != null ? args.getInt(0) : 0 // delay
        );
        break;
      case COMMAND_SET_NO_MORE_DATA:
        // With no arguments, this marks no more data as true instead of clearing it.
        root.setNoMoreData(
            args != null ? args.getBoolean(0) : true // NoMoreData
        );
        break;
    }
  }

  @Override
  public void receiveCommand(@NonNull SmartRefreshView root, @NonNull String commandId, @Nullable ReadableArray args) {
    // This mirrors the int overload case for case, including the same defaults. Unknown names are
    // ignored.
    switch (commandId) {
      case "finishRefresh":
        root.finishRefresh(
            args != null ? args.getBoolean(0) : true, // success 默认值
            args != null ? args.getInt(1) : 0        // delay 默认值
        );
        break;
      case "finishLoadMore":
        root.finishLoadMore(
            args != null ? args.getBoolean(0) : true, // success
            args != null ? args.getInt(1) : 0,       // delay
            args != null ? args.getBoolean(2) : false // noMoreData
        );
        break;
      case "autoRefresh":
        root.autoRefresh(
            args != null ? args.getInt(0) : 0   // delay
        );
        break;
      case "autoLoadMore":
        root.autoLoadMore(
            args != null ? args.getInt(0) : 0   // delay
        );
        break;
      case "setNoMoreData":
        root.setNoMoreData(
            args != null ? args.getBoolean(0) : true   // NoMoreData
        );
        break;
    }
  }

  @Override
  public void addView(SmartRefreshView parent, View child, int index) {
    // Children are added through the view itself, but count, lookup and removal below use
    // getSrl(). The index React passes is therefore treated as a position among the inner layout's
    // children.
    parent.addView(child, index);
  }

  @Override
  public int getChildCount(SmartRefreshView parent) {
    // React reconciles children against this count, so it must agree with the container that
    // addView fills.
    return parent.getSrl().getChildCount();
  }

  @Override
  public View getChildAt(SmartRefreshView parent, int index) {
    return parent.getSrl().getChildAt(index);
  }

  @Override
  public void removeViewAt(SmartRefreshView parent, int index) {
    parent.getSrl().removeViewAt(index);
  }

  /**
   * Each boolean prop has a declared default, which React applies when the prop is left out or
   * removed from JS. Refresh is on by default; load-more and auto load-more are off.
   */
  @ReactProp(name = "enableRefresh", defaultBoolean = true)
  public void setEnableRefresh(SmartRefreshView view, boolean enable) {
    view.setEnableRefresh(enable);
  }

  @ReactProp(name = "enableLoadMore", defaultBoolean = false)
  public void setEnableLoadMore(SmartRefreshView view, boolean enable) {
    view.setEnableLoadMore(enable);
  }

  @ReactProp(name = "enableAutoLoadMore", defaultBoolean = false)
  public void setEnableAutoLoadMore(SmartRefreshView view, boolean enable) {
    view.setEnableAutoLoadMore(enable);
  }


  /**
   * Defaults to false. The value is passed through unchanged; its effect lives in the view.
   */
  @ReactProp(name = "enablePureScrollMode", defaultBoolean = false)
  public void setEnablePureScrollMode(SmartRefreshView view, boolean enable) {
    view.setEnablePureScrollMode(enable);
  }

  @ReactProp(name = "enableScrollContentWhenLoaded", defaultBoolean = true)
  public void setEnableScrollContentWhenLoaded(SmartRefreshView view, boolean enable) {
    view.setEnableScrollContentWhenLoaded(enable);
  }

  @ReactProp(name = "enableScrollContentWhenRefreshed", defaultBoolean = true)
  public void setEnableScrollContentWhenRefreshed(SmartRefreshView view, boolean enable) {
    view.setEnableScrollContentWhenRefreshed(enable);
  }

  @ReactProp(name = "enableOverScrollDrag", defaultBoolean = true)
  public void setEnableOverScrollDrag(SmartRefreshView view, boolean enable) {
    view.setEnableOverScrollDrag(enable);
  }

  @ReactProp(name = "enableOverScrollBounce", defaultBoolean = true)
  public void setEnableOverScrollBounce(SmartRefreshView view, boolean enable) {
    view.setEnableOverScrollBounce(enable);
  }

  @ReactProp(name = "enableNestedScroll", defaultBoolean = true)
  public void setEnableNestedScroll(SmartRefreshView view, boolean enable) {
    view.setEnableNestedScroll(enable);
  }

  @ReactProp(name = "enableHeaderTranslationContent", defaultBoolean = true)
  public void setEnableHeaderTranslationContent(SmartRefreshView view, boolean enable) {
    view.setEnableHeaderTranslationContent(enable);
  }

  @ReactProp(name = "enableFooterTranslationContent", defaultBoolean = true)
  public void setEnableFooterTranslationContent(SmartRefreshView view, boolean enable) {
    view.setEnableFooterTranslationContent(enable);
  }

  /**
   * Off by default, so load-more is not offered unless this prop turns it on.
   */
  @ReactProp(name = "enableLoadMoreWhenContentNotFull", defaultBoolean = false)
  public void setEnableLoadMoreWhenContentNotFull(SmartRefreshView view, boolean enable) {
    view.setEnableLoadMoreWhenContentNotFull(enable);
  }

  @ReactProp(name = "enableHapticFeedback", defaultBoolean = true)
  public void setEnableHapticFeedback(SmartRefreshView view, boolean enable) {
    view.setEnableHapticFeedback(enable);
  }

  /**
   * Heights and insets are floats passed on unchanged; any unit conversion happens inside the
   * view. Both heights default to 60.
   */
  @ReactProp(name = "headerHeight", defaultFloat = 60.0f)
  public void setHeaderHeight(SmartRefreshView view, float height) {
    view.setHeaderHeight(height);
  }

  @ReactProp(name = "footerHeight", defaultFloat = 60.0f)
  public void setFooterHeight(SmartRefreshView view, float height) {
    view.setFooterHeight(height);
  }

  @ReactProp(name = "headerInsetStart", defaultFloat = 0.0f)
  public void setHeaderInsetStart(SmartRefreshView view, float insetStart) {
    view.setHeaderInsetStart(insetStart);
  }

  @ReactProp(name = "footerInsetStart", defaultFloat = 0.0f)
  public void setFooterInsetStart(SmartRefreshView view, float insetStart) {
    view.setFooterInsetStart(insetStart);
  }

  /**
   * Drag and trigger rates are ratios handed to the view. The max drag rates default to 2.0, the
   * trigger rates to 1.0 and dragRate to 0.5.
   */
  @ReactProp(name = "headerMaxDragRate", defaultFloat = 2.0f)
  public void setHeaderMaxDragRate(SmartRefreshView view, float maxDragRate) {
    view.setHeaderMaxDragRate(maxDragRate);
  }

  @ReactProp(name = "footerMaxDragRate", defaultFloat = 2.0f)
  public void setFooterMaxDragRate(SmartRefreshView view, float maxDragRate) {
    view.setFooterMaxDragRate(maxDragRate);
  }

  @ReactProp(name = "headerTriggerRate", defaultFloat = 1.0f)
  public void setHeaderTriggerRate(SmartRefreshView view, float triggerRate) {
    view.setHeaderTriggerRate(triggerRate);
  }

  @ReactProp(name = "footerTriggerRate", defaultFloat = 1.0f)
  public void setFooterTriggerRate(SmartRefreshView view, float triggerRate) {
    view.setFooterTriggerRate(triggerRate);
  }

  /**
   * The rebound duration is an int with a default of 300, passed on unchanged.
   */
  @ReactProp(name = "reboundDuration", defaultInt = 300)
  public void setReboundDuration(SmartRefreshView view, int reboundDuration) {
    view.setReboundDuration(reboundDuration);
  }
  @ReactProp(name = "dragRate", defaultFloat = 0.5f)
  public void setDragRate(SmartRefreshView view, float dragRate) {
    view.setDragRate(dragRate);
  }

  /**
   * This prop has no default, so the view receives null when it is left out or removed.
   */
  @ReactProp(name = "headerType")
  public void setHeaderType(SmartRefreshView view, String headerType) {
    view.setHeaderType(headerType);
  }

  @ReactProp(name = "classicRefreshHeaderProps")
  public void setClassicRefreshHeaderProps(SmartRefreshView view, @Nullable ReadableMap propsMap) {
    // A null map, as when the prop is removed, skips the setter entirely, so the view keeps
    // whatever header props it had before.
    if (propsMap != null) {
      HashMap<String, Object> props = new HashMap<>();

      // 遍历属性映射并根据类型填充
      ReadableMapKeySetIterator iterator = propsMap.keySetIterator();
      while (iterator.hasNextKey()) {
        String key = iterator.nextKey();
        ReadableType readableType = propsMap.getType(key);

        // Numbers always become Double, so 14 arrives as 14.0. Null, array and map values are kept
        // as a key with a null value rather than dropped.
        switch (readableType) {
          case Number:
            props.put(key, propsMap.getDouble(key));
            break;
          case String:
            props.put(key, propsMap.getString(key));
            break;
          case Boolean:
            props.put(key, propsMap.getBoolean(key));
            break;
          default:
            props.put(key, null); // 或根据需要忽略
            break;
        }
      }

      // 设置经典刷新头部属性
      view.setClassicRefreshHeaderProps(props);
    }
  }


  @ReactProp(name = "classicLoadMoreFooterProps")
  public void setClassicLoadMoreFooterProps(SmartRefreshView view, @Nullable ReadableMap propsMap) {
    // Works like the header version: a null map leaves the footer props unchanged, and the same
    // type rules apply.
    if (propsMap != null) {
      HashMap<String, Object> props = new HashMap<>();

      // 遍历属性映射并根据类型填充
      ReadableMapKeySetIterator iterator = propsMap.keySetIterator();
      while (iterator.hasNextKey()) {
        String key = iterator.nextKey();
        ReadableType readableType = propsMap.getType(key);

        // The type rules match the header version: numbers become Double, and any other type
        // becomes a null entry.
        switch (readableType) {
          case Number:
            props.put(key, propsMap.getDouble(key));
            break;
          case String:
            props.put(key, propsMap.getString(key));
            break;
          case Boolean:
            props.put(key, propsMap.getBoolean(key));
            break;
          default:
            props.put(key, null); // 或根据需要忽略
            break;
        }
      }

      // 设置经典刷新底部加载更多属性
      view.setClassicLoadMoreFooterProps(props);
    }
  }

  /**
   * Both flags default to false and are passed straight to the view. How they interact with
   * headerType and the classic props is handled there.
   */
  @ReactProp(name = "hasCustomHeader", defaultBoolean = false)
  public void setHasCustomHeader(SmartRefreshView view, boolean hasCustomHeader) {
    view.setHasCustomHeader(hasCustomHeader);
  }

  @ReactProp(name = "hasCustomFooter", defaultBoolean = false)
  public void setHasCustomFooter(SmartRefreshView view, boolean hasCustomFooter) {
    view.setHasCustomFooter(hasCustomFooter);
  }

  /**
   * canCoalesce returns false, so every refresh event reaches JS, even if several fire close
   * together. getEventData returns null because the event has no body.
   */
  private static class RefreshEvent extends Event<RefreshEvent> {

    private static final String EVENT_NAME = "onRefresh";

    RefreshEvent(int surfaceId, int viewId) {
      super(surfaceId, viewId);
    }

    @NonNull
    @Override
    public String getEventName() {
      return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }

    @Nullable
    @Override
    protected WritableMap getEventData() {
      return null;
    }
  }

  /**
   * The same shape as RefreshEvent, differing only in its event name.
   */
  private static class LoadMoreEvent extends Event<LoadMoreEvent> {

    private static final String EVENT_NAME = "onLoadMore";

    LoadMoreEvent(int surfaceId, int viewId) {
      super(surfaceId, viewId);
    }

    @NonNull
    @Override
    public String getEventName() {
      return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }

    @Nullable
    @Override
    protected WritableMap getEventData() {
      return null;
    }
  }

  private static class StateChangedEvent extends Event<StateChangedEvent> {

    private static final String EVENT_NAME = "onStateChanged";
    /**
     * Holds the map built by createStateChangedEvent, which getEventData returns unchanged.
     */
    private final @Nullable
    WritableMap mData;

    StateChangedEvent(int surfaceId, int viewId, @Nullable WritableMap data) {
      super(surfaceId, viewId);
      mData = data;
    }

    @NonNull
    @Override
    public String getEventName() {
      return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }

    @Nullable
    @Override
    protected WritableMap getEventData() {
      return mData;
    }
  }

  /**
   * Not coalesced, so every header movement callback becomes its own JS event rather than being
   * merged into the latest one.
   */
  private static class HeaderMovingEvent extends Event<HeaderMovingEvent> {

    private static final String EVENT_NAME = "onHeaderMoving";
    private final @Nullable
    WritableMap mData;

    HeaderMovingEvent(int surfaceId, int viewId, @Nullable WritableMap data) {
      super(surfaceId, viewId);
      mData = data;
    }

    @NonNull
    @Override
    public String getEventName() {
      return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }

    @Nullable
    @Override
    protected WritableMap getEventData() {
      return mData;
    }
  }

  /**
   * The same as HeaderMovingEvent, but its payload uses the footerHeight key.
   */
  private static class FooterMovingEvent extends Event<FooterMovingEvent> {

    private static final String EVENT_NAME = "onFooterMoving";
    private final @Nullable
    WritableMap mData;

    FooterMovingEvent(int surfaceId, int viewId, @Nullable WritableMap data) {
      super(surfaceId, viewId);
      mData = data;
    }

    @NonNull
    @Override
    public String getEventName() {
      return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }

    @Nullable
    @Override
    protected WritableMap getEventData() {
      return mData;
    }
  }
}

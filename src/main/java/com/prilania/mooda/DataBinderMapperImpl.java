/*
 * Maps layout ids and view tags to the binding classes for this package's layouts. Each of the 21
 * layouts gets a local number from 1 to 21. INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into that
 * number, and getDataBinder switches on it, checks the root view's tag against the expected string
 * and builds the matching binding. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through BrIdLookup,
 * and collectDependencies returns three more mappers from other packages.
 */
package com.prilania.mooda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.databinding.ActivityImageShowBindingImpl;
import com.prilania.mooda.databinding.ActivityLauncherBindingImpl;
import com.prilania.mooda.databinding.ActivityMainBindingImpl;
import com.prilania.mooda.databinding.ActivityMoodDiaryDetailBindingImpl;
import com.prilania.mooda.databinding.ActivityMoodDiaryEditBindingImpl;
import com.prilania.mooda.databinding.ActivityMoodListBindingImpl;
import com.prilania.mooda.databinding.ActivityMoodTagCloudBindingImpl;
import com.prilania.mooda.databinding.ActivityNoteEditBindingImpl;
import com.prilania.mooda.databinding.ActivityScheduleListBindingImpl;
import com.prilania.mooda.databinding.FraMainFourBindingImpl;
import com.prilania.mooda.databinding.FraMainMyBindingImpl;
import com.prilania.mooda.databinding.FraMainOneBindingImpl;
import com.prilania.mooda.databinding.FraMainThreeBindingImpl;
import com.prilania.mooda.databinding.FraMainTwoBindingImpl;
import com.prilania.mooda.databinding.LayoutDialogConfirmBindingImpl;
import com.prilania.mooda.databinding.LayoutDialogScheduleCreateBindingImpl;
import com.prilania.mooda.databinding.LayoutDialogScheduleTipsBindingImpl;
import com.prilania.mooda.databinding.LayoutMoodSelectorBindingImpl;
import com.prilania.mooda.databinding.LayoutRichEditBottomToolsBindingImpl;
import com.prilania.mooda.databinding.LayoutRichEditViewBindingImpl;
import com.prilania.mooda.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because every table is static, so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYIMAGESHOW = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMOODDIARYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMOODDIARYEDIT = 5;

  private static final int LAYOUT_ACTIVITYMOODLIST = 6;

  private static final int LAYOUT_ACTIVITYMOODTAGCLOUD = 7;

  private static final int LAYOUT_ACTIVITYNOTEEDIT = 8;

  private static final int LAYOUT_ACTIVITYSCHEDULELIST = 9;

  private static final int LAYOUT_FRAMAINFOUR = 10;

  private static final int LAYOUT_FRAMAINMY = 11;

  private static final int LAYOUT_FRAMAINONE = 12;

  private static final int LAYOUT_FRAMAINTHREE = 13;

  private static final int LAYOUT_FRAMAINTWO = 14;

  private static final int LAYOUT_LAYOUTDIALOGCONFIRM = 15;

  private static final int LAYOUT_LAYOUTDIALOGSCHEDULECREATE = 16;

  private static final int LAYOUT_LAYOUTDIALOGSCHEDULETIPS = 17;

  private static final int LAYOUT_LAYOUTMOODSELECTOR = 18;

  private static final int LAYOUT_LAYOUTRICHEDITBOTTOMTOOLS = 19;

  private static final int LAYOUT_LAYOUTRICHEDITVIEW = 20;

  /**
   * Highest local number; it equals the count of layouts, which is why both lookup tables are
   * sized 21.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 21;

  /**
   * Turns layout ids into the local numbers above; it is filled once in the static block below and
   * only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Every layout id must appear here once with its own local number; a layout that has a switch
    // case but no entry here never reaches that case, since the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_show, LAYOUT_ACTIVITYIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_diary_detail, LAYOUT_ACTIVITYMOODDIARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_diary_edit, LAYOUT_ACTIVITYMOODDIARYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_list, LAYOUT_ACTIVITYMOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_tag_cloud, LAYOUT_ACTIVITYMOODTAGCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_edit, LAYOUT_ACTIVITYNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_list, LAYOUT_ACTIVITYSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_four, LAYOUT_FRAMAINFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_confirm, LAYOUT_LAYOUTDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_schedule_create, LAYOUT_LAYOUTDIALOGSCHEDULECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_schedule_tips, LAYOUT_LAYOUTDIALOGSCHEDULETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mood_selector, LAYOUT_LAYOUTMOODSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rich_edit_bottom_tools, LAYOUT_LAYOUTRICHEDITBOTTOMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rich_edit_view, LAYOUT_LAYOUTRICHEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for exactly the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // ArrayList keeps insertion order, so callers that iterate the result see the base adapters
    // mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brarefen.board.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only ids 0 to 5 give a name; for
    // example 4 gives "titleRight" and 9 gives null.
    return BrIdLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the layout id stored for activity_main yields 3, which selects the
    // LAYOUT_ACTIVITYMAIN case; a layout id with no entry yields 0 and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag naming its layout; a missing tag throws before any case is
      // tried, but only for layouts this mapper knows.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts just one tag string, the layout name written as "layout/<name>_0"; any
      // other tag, even for the same layout id, throws IllegalArgumentException with the received
      // tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGESHOW: {
          // Calling equals on the literal keeps the comparison free of null checks and also
          // rejects tags that are not strings.
          if ("layout/activity_image_show_0".equals(tag)) {
            // A new binding object is created on every call; nothing is cached between calls.
            return new ActivityImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODDIARYDETAIL: {
          if ("layout/activity_mood_diary_detail_0".equals(tag)) {
            return new ActivityMoodDiaryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_diary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODDIARYEDIT: {
          if ("layout/activity_mood_diary_edit_0".equals(tag)) {
            return new ActivityMoodDiaryEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_diary_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODLIST: {
          if ("layout/activity_mood_list_0".equals(tag)) {
            return new ActivityMoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODTAGCLOUD: {
          if ("layout/activity_mood_tag_cloud_0".equals(tag)) {
            return new ActivityMoodTagCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_tag_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEEDIT: {
          if ("layout/activity_note_edit_0".equals(tag)) {
            return new ActivityNoteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULELIST: {
          if ("layout/activity_schedule_list_0".equals(tag)) {
            return new ActivityScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINFOUR: {
          if ("layout/fra_main_four_0".equals(tag)) {
            return new FraMainFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGCONFIRM: {
          if ("layout/layout_dialog_confirm_0".equals(tag)) {
            return new LayoutDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSCHEDULECREATE: {
          if ("layout/layout_dialog_schedule_create_0".equals(tag)) {
            return new LayoutDialogScheduleCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_schedule_create is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSCHEDULETIPS: {
          if ("layout/layout_dialog_schedule_tips_0".equals(tag)) {
            return new LayoutDialogScheduleTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_schedule_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOODSELECTOR: {
          if ("layout/layout_mood_selector_0".equals(tag)) {
            return new LayoutMoodSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mood_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRICHEDITBOTTOMTOOLS: {
          if ("layout/layout_rich_edit_bottom_tools_0".equals(tag)) {
            return new LayoutRichEditBottomToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rich_edit_bottom_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRICHEDITVIEW: {
          if ("layout/layout_rich_edit_view_0".equals(tag)) {
            return new LayoutRichEditViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rich_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // local number has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value returned for tags with no entry.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fra_main_two_0" returns the layout id for fra_main_two, while
    // "layout/fra_main_two_1" has no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for known layouts a null tag throws, just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any input this method ends by returning null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class whose static block runs on first use, so the id-to-name table is built only when
   * convertBrIdToString is first called.
   */
  private static class BrIdLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys run from 0 to 5 with no gaps; the insertion order does not matter because SparseArray
      // keeps its keys sorted.
      sKeys.put(1, "OnClickListener");
      sKeys.put(0, "_all");
      sKeys.put(2, "onCLickListener");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "titleRight");
      sKeys.put(5, "titleStr");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps the same 21 tag strings back to their
   * layout ids, and it is also loaded on first use, by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag here must match the string its getDataBinder case compares against, or a tag that
      // getLayoutId resolves would be rejected there.
      sKeys.put("layout/activity_image_show_0", R.layout.activity_image_show);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mood_diary_detail_0", R.layout.activity_mood_diary_detail);
      sKeys.put("layout/activity_mood_diary_edit_0", R.layout.activity_mood_diary_edit);
      sKeys.put("layout/activity_mood_list_0", R.layout.activity_mood_list);
      sKeys.put("layout/activity_mood_tag_cloud_0", R.layout.activity_mood_tag_cloud);
      sKeys.put("layout/activity_note_edit_0", R.layout.activity_note_edit);
      sKeys.put("layout/activity_schedule_list_0", R.layout.activity_schedule_list);
      sKeys.put("layout/fra_main_four_0", R.layout.fra_main_four);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/layout_dialog_confirm_0", R.layout.layout_dialog_confirm);
      sKeys.put("layout/layout_dialog_schedule_create_0", R.layout.layout_dialog_schedule_create);
      sKeys.put("layout/layout_dialog_schedule_tips_0", R.layout.layout_dialog_schedule_tips);
      sKeys.put("layout/layout_mood_selector_0", R.layout.layout_mood_selector);
      sKeys.put("layout/layout_rich_edit_bottom_tools_0", R.layout.layout_rich_edit_bottom_tools);
      sKeys.put("layout/layout_rich_edit_view_0", R.layout.layout_rich_edit_view);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}

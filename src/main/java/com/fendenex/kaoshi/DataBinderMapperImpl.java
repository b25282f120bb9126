/*
 * Builds the binding object for a view inflated from one of six item layouts, and converts between
 * view tags, layout ids and bindable variable names. A caller's layout id is first narrowed by
 * INTERNAL_LAYOUT_ID_LOOKUP to a local code. The root view's tag is then checked against the exact
 * tag string for that layout before the matching Impl class is built. getLayoutId goes the other
 * way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are filled once in static blocks and must agree with each other
 * and with BR.
 */
package com.fendenex.kaoshi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.databinding.ItemChapterBindingImpl;
import com.fendenex.kaoshi.databinding.ItemDialogSectionBindingImpl;
import com.fendenex.kaoshi.databinding.ItemHotArticeBindingImpl;
import com.fendenex.kaoshi.databinding.ItemMineBindingImpl;
import com.fendenex.kaoshi.databinding.ItemOptionAnswerBindingImpl;
import com.fendenex.kaoshi.databinding.ItemOptionWrongBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMCHAPTER = 1;

  private static final int LAYOUT_ITEMDIALOGSECTION = 2;

  private static final int LAYOUT_ITEMHOTARTICE = 3;

  private static final int LAYOUT_ITEMMINE = 4;

  private static final int LAYOUT_ITEMOPTIONANSWER = 5;

  private static final int LAYOUT_ITEMOPTIONWRONG = 6;

  /**
   * Maps each layout id to a local code from 1 to 6. A missing key reads back as 0, which is why
   * no local code uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_section, LAYOUT_ITEMDIALOGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_artice, LAYOUT_ITEMHOTARTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_answer, LAYOUT_ITEMOPTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_wrong, LAYOUT_ITEMOPTIONWRONG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id not in the table gives 0, fails the > 0 test and falls through to return null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is only required for the six known layouts; a known layout whose root view has no
      // tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCHAPTER: {
          // The tag must equal this string exactly; any other tag, even for the same layout id,
          // throws the IllegalArgumentException below.
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSECTION: {
          if ("layout/item_dialog_section_0".equals(tag)) {
            return new ItemDialogSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTARTICE: {
          if ("layout/item_hot_artice_0".equals(tag)) {
            return new ItemHotArticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_artice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONANSWER: {
          if ("layout/item_option_answer_0".equals(tag)) {
            return new ItemOptionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONWRONG: {
          if ("layout/item_option_wrong_0".equals(tag)) {
            return new ItemOptionWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_wrong is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. For every one of the six layouts this overload still
    // ends by returning null, so it never builds a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value SparseIntArray returns for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5, because SparseArray.get yields null for a missing
    // key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the androidx base adapters mapper as the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same ids as BR, each with its field name; a new BR variable needs a matching entry
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "articleItem");
      sKeys.put(2, "content");
      sKeys.put(3, "edition");
      sKeys.put(4, "option");
      sKeys.put(5, "section");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; each key must equal the tag that
     * getDataBinder checks for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/item_chapter_0", com.fendenex.kaoshi.R.layout.item_chapter);
      sKeys.put("layout/item_dialog_section_0", com.fendenex.kaoshi.R.layout.item_dialog_section);
      sKeys.put("layout/item_hot_artice_0", com.fendenex.kaoshi.R.layout.item_hot_artice);
      sKeys.put("layout/item_mine_0", com.fendenex.kaoshi.R.layout.item_mine);
      sKeys.put("layout/item_option_answer_0", com.fendenex.kaoshi.R.layout.item_option_answer);
      sKeys.put("layout/item_option_wrong_0", com.fendenex.kaoshi.R.layout.item_option_wrong);
    }
  }
}

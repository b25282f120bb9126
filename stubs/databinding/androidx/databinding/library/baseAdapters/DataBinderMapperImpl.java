/* Stand-in for the data binding adapters (androidx.databinding:databinding-adapters), which no registry here serves. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * The adapters library has no layouts of its own, so its mapper maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}

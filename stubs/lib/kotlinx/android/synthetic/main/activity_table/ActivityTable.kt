// Stand-in for the Kotlin Android Extensions' synthetic views of activity_table (the plugin is gone).
package kotlinx.android.synthetic.main.activity_table

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilanex.chinese.csix.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * A missing id throws here, while the plugin's synthetic view gives null, and no view is cached.
 */
val Activity.uiTopBar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.uiTopBar)
val Activity.uiWindowInsetLayout: View get() = requireViewById<View>(R.id.uiWindowInsetLayout)
val Activity.recycler_table: RecyclerView get() = requireViewById<RecyclerView>(R.id.recycler_table)
val Activity.recycler_table1: RecyclerView get() = requireViewById<RecyclerView>(R.id.recycler_table1)
val Activity.init_left_frame: FrameLayout get() = requireViewById<FrameLayout>(R.id.init_left_frame)
val Activity.init_right_frame: FrameLayout get() = requireViewById<FrameLayout>(R.id.init_right_frame)

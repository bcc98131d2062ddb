// Stand-in for the Kotlin Android Extensions' synthetic views of activity_table_pin (the plugin is gone).
package kotlinx.android.synthetic.main.activity_table_pin

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilanex.chinese.csix.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * A missing id throws here, while the plugin's synthetic views give null.
 */
val Activity.uiTopBar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.uiTopBar)
val Activity.recycler_table_pin_title: RecyclerView get() = requireViewById<RecyclerView>(R.id.recycler_table_pin_title)
val Activity.recycler_table_pin: RecyclerView get() = requireViewById<RecyclerView>(R.id.recycler_table_pin)
val Activity.init_left_frame: FrameLayout get() = requireViewById<FrameLayout>(R.id.init_left_frame)
val Activity.init_right_frame: FrameLayout get() = requireViewById<FrameLayout>(R.id.init_right_frame)

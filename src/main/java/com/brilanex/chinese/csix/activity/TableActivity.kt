/*
 * Shows a table of strings and plays the matching pinyin MP3 from assets when an item is tapped.
 * The launch extras choose the data: type 3 builds a single-column list whose rows each open
 * TablePinActivity, and any other type loads its strings on a worker thread and shows them in a
 * four-column grid. The single player field is shared by all taps and is released before each new
 * sound and whenever the screen pauses.
 */
package com.brilanex.chinese.csix.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brilanex.chinese.csix.R
import com.brilanex.chinese.csix.common.AppBaseActivity
import com.brilanex.chinese.csix.c.TextListAdapter
import com.brilanex.chinese.csix.utils.ThisUtils
import kotlinx.android.synthetic.main.activity_table.*
import org.jetbrains.anko.startActivity

class TableActivity : AppBaseActivity() {

    companion object {
        /**
         * The extra keys must match the ones initViews reads; a null context launches nothing.
         */
        fun start(context: Context?, title: String, type: Int) {
            context?.startActivity<TableActivity>(
                "paramsTitle" to title,
                "paramsType" to type
            )
        }
    }

    /**
     * At most one player exists at a time; it is null when nothing is playing.
     */
    private var player: MediaPlayer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_table
    }

    private fun setupTableGrid(strings: ArrayList<String>) {
        val adapter = TextListAdapter(strings)
        adapter.setOnItemClickListener { _, _, position ->
            try {
                // Stops and frees the previous sound first, so a quick second tap restarts
                // playback instead of overlapping it.
                releasePlayer()
                player = MediaPlayer()
                // Item text becomes the asset path, e.g. "ba" gives "pinyin/ba.MP3"; a missing
                // asset throws and is caught below, so the tap only prints a trace.
                val fileName = "pinyin/${strings[position]}.MP3"
                println("play: $fileName")
                val afd = assets.openFd(fileName)
                player?.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.declaredLength
                )
                afd.close()
                player?.isLooping = false
                // prepare() is synchronous, so the UI thread waits until the file is ready to
                // start.
                player?.prepare()
                player?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        recycler_table.layoutManager = GridLayoutManager(this, 4)
        recycler_table.adapter = adapter
        (recycler_table.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupPinGrid(data: ArrayList<String>) {
        val adapter = TextListAdapter(R.layout.item_table_pin, data)
        adapter.setOnItemClickListener { _, _, position ->
            val pins = ArrayList<String>()
            // A row such as "b p m f" becomes ["b", "p", "m", "f"]; TablePinActivity uses these as
            // tab titles and picks its table from the first one.
            pins.addAll(data[position].split(" "))
            TablePinActivity.start(this@TableActivity, pins)
        }
        recycler_table1.layoutManager = LinearLayoutManager(this)
        recycler_table1.adapter = adapter
        (recycler_table1.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initViews() {
        uiTopBar.setTitle(intent.getStringExtra("paramsTitle"))
        uiTopBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        showBanner(init_left_frame, init_right_frame)
        val type = intent.getIntExtra("paramsType", 0)
        // Type 3 data is read directly on the UI thread and the list is shown after 200 ms; all
        // other types load off the UI thread behind a loading dialog.
        if (type == 3) {//拼读特殊处理
            setupPinGrid(ThisUtils.getTableOfPin())
            recycler_table1.postDelayed({
                recycler_table1.visibility = View.VISIBLE
            }, 200)
            uiWindowInsetLayout.setBackgroundResource(R.mipmap.ic_bg)
        } else {
            showLoadingDialog("加载中...")
            Thread(Runnable {
                val data: ArrayList<String>
                when (type) {
                    // Types 1 and 2 have their own tables; any other value, including the default
                    // 0 when the extra is absent, uses the default table.
                    1 -> data = ThisUtils.getTableType1()
                    2 -> data = ThisUtils.getTableType2()
                    else -> data = ThisUtils.getTableDefault()
                }
                // Views may only be touched on the UI thread, so the grid is built there once the
                // worker has the data.
                runOnUiThread {
                    if (type == 2)
                        uiWindowInsetLayout.setBackgroundResource(R.mipmap.ic_bg2)
                    setupTableGrid(data)
                    // After 500 ms the dialog is dismissed and the grid is made visible.
                    recycler_table.postDelayed({
                        dismissLoadingDialog()
                        recycler_table.visibility = View.VISIBLE
                    }, 500)
                }
            }).start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops any sound that is still playing when the screen leaves the
        // foreground.
        releasePlayer()
    }

    private fun releasePlayer() {
        player?.stop()
        player?.reset()
        player?.release()
        // Clearing the field turns later ?. calls into no-ops until a new tap creates a player.
        player = null
    }

}

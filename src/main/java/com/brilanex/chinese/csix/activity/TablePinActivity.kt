/*
 * Shows pinyin syllables grouped under tabs and plays a syllable's MP3 asset when it is tapped.
 * The launch list supplies the tab titles, and its first entry chooses which nested table of
 * syllables is loaded on a worker thread. A tab tap swaps the grid's contents to that tab's group,
 * and a syllable tap looks up its text through the title adapter's selected position. The shared
 * player is released before every new sound, on every tab change and on pause.
 */
package com.brilanex.chinese.csix.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brilanex.chinese.csix.R
import com.brilanex.chinese.csix.common.AppBaseActivity
import com.brilanex.chinese.csix.c.PinTitleAdapter
import com.brilanex.chinese.csix.c.TextListAdapter
import com.brilanex.chinese.csix.utils.ThisUtils
import kotlinx.android.synthetic.main.activity_table_pin.*
import org.jetbrains.anko.startActivity

class TablePinActivity : AppBaseActivity() {

    companion object {
        /**
         * Every string becomes a tab title and the first one selects the table; a null or empty
         * list closes the screen.
         */
        fun start(context: Context?, strings: ArrayList<String>) {
            context?.startActivity<TablePinActivity>(
                "paramsStrings" to strings
            )
        }
    }

    private var player: MediaPlayer? = null
    /**
     * Assigned in setupPinTables; the syllable click handler reads its selectedPosition to know
     * which group is showing.
     */
    private lateinit var titleAdapter: PinTitleAdapter
    /**
     * Stays null until the background load finishes and setupPinTables runs.
     */
    private var contentAdapter: TextListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_table_pin
    }

    private fun setupPinTables(
        titles:ArrayList<String>,
        contents:ArrayList<ArrayList<String>>)
    {
        titleAdapter = PinTitleAdapter(titles)
        titleAdapter.setOnItemClickListener { _, _, position ->
            if (titleAdapter.selectPosition(position)) {
                releasePlayer()
                // contents needs one group per title index, e.g. the third tab shows contents[2].
                contentAdapter?.setNewInstance(contents[position])
                recycler_table_pin.scrollToPosition(0)
            }
        }
        // One column per title keeps every tab in a single row, e.g. 4 titles give 4 columns.
        recycler_table_pin_title.layoutManager = GridLayoutManager(this, titles.size)
        recycler_table_pin_title.adapter = titleAdapter
        (recycler_table_pin_title.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The grid starts on the first group of contents.
        contentAdapter = TextListAdapter(contents[0])
        contentAdapter?.setOnItemClickListener { _, _, position ->
            try {
                releasePlayer()
                player = MediaPlayer()
                // The lookup uses the selected tab and then the tapped cell, e.g. tab 1 and cell 3
                // read contents[1][3]; a missing asset throws and is only printed.
                val fileName = "pinyin/${contents[titleAdapter.selectedPosition][position]}.MP3"
                println("play: $fileName")
                val afd = assets.openFd(fileName)
                player?.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.declaredLength
                )
                afd.close()
                player?.isLooping = false
                player?.prepare()
                player?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        recycler_table_pin.layoutManager = GridLayoutManager(this, 4)
        recycler_table_pin.adapter = contentAdapter
        (recycler_table_pin.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initViews() {
        uiTopBar.setTitle("拼读")
        uiTopBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val initials = intent.getStringArrayListExtra("paramsStrings")
        // Ending early here also keeps initials[0] below from being read on an empty list.
        if (initials == null || initials.isEmpty()) {
            finish()
            return
        }
        showBanner(init_left_frame, init_right_frame)
        showLoadingDialog("加载中...")
        Thread(Runnable {
            // Only the first initial chooses the table: "b", "d", "j", "z", "g" and "r" have their
            // own, and anything else uses the default.
            val head=initials[0]
            val data: ArrayList<ArrayList<String>>
            when (head) {
                "b" -> data = ThisUtils.getPinB()
                "d" -> data = ThisUtils.getPinD()
                "j" -> data = ThisUtils.getPinJ()
                "z" -> data = ThisUtils.getPinZ()
                "g" -> data = ThisUtils.getPinG()
                "r" -> data = ThisUtils.getPinR()
                else -> data = ThisUtils.getPinDefault()
            }
            // The adapters and views are built on the UI thread; the grid is revealed 500 ms
            // later, when the dialog is dismissed.
            runOnUiThread {
                setupPinTables(initials,data)
                recycler_table_pin.postDelayed({
                    dismissLoadingDialog()
                    recycler_table_pin.visibility = View.VISIBLE
                }, 500)
            }
        }).start()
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

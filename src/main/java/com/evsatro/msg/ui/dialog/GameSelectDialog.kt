/*
 * Bottom sheet that lists games in a five-column grid and hands the tapped game to onGameSelected
 * before closing. The layout comes from layoutResId, while initContentView returns null. initView
 * looks up the views, wires the adapter and the close button, and loads the list once.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.GameEntity
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.ui.adapter.GameSelectAdapter
import com.evsatro.res.dialog.BaseBottomDialog

class GameSelectDialog(
    context: Context,
    private val gameList: List<GameEntity>,
    private val onGameSelected: (GameEntity) -> Unit
) : BaseBottomDialog(context) {

    /**
     * The dialog closes right after the callback, so one tap picks at most one game.
     */
    private val adapter = GameSelectAdapter { game ->
        onGameSelected(game)
        dismiss()
    }

    override fun initContentView(): View? {
        return null
    }

    override fun layoutResId(): Int? {
        return R.layout.dialog_game_select
    }

    override fun initView() {
        super.initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        rvGameList = findViewById(R.id.rv_game_list)
        rvGameList.layoutManager = GridLayoutManager(context, 5)
        rvGameList.adapter = adapter

        findViewById<View>(R.id.iv_game_select_close).setOnClickListener {
            dismiss()
        }

        adapter.setData(gameList)

        // An empty list still shows the dialog and only adds a short toast.
        if (gameList.isEmpty()) {
            Toaster.showShort("暂无可选游戏")
        }
    }

    /**
     * Assigned in initView; reading it before then throws.
     */
    private lateinit var rvGameList: RecyclerView
}

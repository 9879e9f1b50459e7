/*
 * Turns horizontal swipes on RecyclerView rows into a revealed button instead of a dismissal.
 * ItemTouchHelper calls onChildDraw on each frame. While no button is open, the row follows the
 * finger and a touch listener is reinstalled that, on release past buttonWidth, pins the row open
 * by setting buttonShowedState. convertToAbsoluteDirection then reports no direction, so the row
 * settles instead of completing the swipe. The next tap passes through setReleaseListener and
 * setActionListener, which close the row and hit-test buttonRect before calling ButtonsActions.
 * resetSwipe closes an open row from outside, and drawOverlay paints the drawable.
 */
package com.oplus.games.search.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.core.utils.DpUtils
import com.oplus.games.gamecenter.detail.draft.ButtonsActions
import com.oplus.games.gamecenter.detail.draft.SwipeAdapter
import kotlin.math.min

/**
 * buttonsActions receives the adapter position of the row whose open button was tapped.
 */
class DeleteController(val buttonsActions: ButtonsActions, val mContext: Context) :
    ItemTouchHelper.Callback() {

    /**
     * Set from a finger release until the row settles; while it is set, convertToAbsoluteDirection
     * suppresses the swipe direction.
     */
    private var swipeBack = false
    /**
     * GONE means the row moves freely with the swipe; the other values pin it open.
     */
    var buttonShowedState = ButtonShowedState.GONE
    /**
     * Touch target of the open button in RecyclerView coordinates, or null when none is open.
     */
    private var buttonRect: Rect? = null
    private var currentItemViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Serves as both the release threshold and the minimum open offset; init replaces this value
     * with 80dp, and drawButtons replaces it with the drawable's scaled width.
     */
    private var buttonWidth = 300f
    var delDrawable: Drawable? = null
    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder) {
        val buttonBackgroundDrawable = delDrawable ?: return
        val itemView = viewHolder.itemView
        val buttonHeight = itemView.height
        // Keeps the drawable's aspect ratio at the row height in integer math: a 60x40 drawable on
        // a 120px row gives 60*120/40 = 180px.
        val buttonWidthWithoutPadding =
            buttonBackgroundDrawable.intrinsicWidth * buttonHeight / buttonBackgroundDrawable.intrinsicHeight
        buttonWidth = buttonWidthWithoutPadding.toFloat()
        val leftButtonRect = Rect(
            itemView.left,
            itemView.top, itemView.left + buttonWidthWithoutPadding, itemView.bottom
        )
        val rightButtonRect = Rect(
            itemView.right - buttonWidthWithoutPadding,
            itemView.top, itemView.right, itemView.bottom
        )
        // The drawable is always drawn on the right edge; only the touch area depends on the state
        buttonBackgroundDrawable.bounds = rightButtonRect
        buttonBackgroundDrawable.draw(c)

        when (buttonShowedState) {
            ButtonShowedState.LEFT_VISIBLE -> {
                buttonRect = leftButtonRect
            }

            ButtonShowedState.RIGHT_VISIBLE -> {
                buttonRect = rightButtonRect
            }

            ButtonShowedState.GONE -> {
                buttonRect = null
            }
        }

    }

    /**
     * Handles the tap that follows an open button: on ACTION_UP it closes the row, restores touch
     * and click handling, and reports a click if the lift point lies inside buttonRect.
     */
    private fun setActionListener(
        c: Canvas?, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Redrawing with dX 0 snaps the row back to its resting place.
                super@DeleteController.onChildDraw(
                    c!!, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive
                )
                recyclerView.setOnTouchListener { _, _ -> false }
                setChildrenClickable(recyclerView, true)
                swipeBack = false
                // buttonShowedState is read here before it is cleared below, so the click goes to
                // the side that was open.
                if (buttonRect?.contains(motionEvent.x.toInt(), motionEvent.y.toInt()) == true) {
                    when (buttonShowedState) {
                        ButtonShowedState.LEFT_VISIBLE -> {
                            buttonsActions.onLeftButtonClick(viewHolder.bindingAdapterPosition)
                        }

                        ButtonShowedState.RIGHT_VISIBLE -> {
                            buttonsActions.onRightButtonClick(viewHolder.bindingAdapterPosition)
                        }

                        else -> {}
                    }
                }
                buttonShowedState = ButtonShowedState.GONE
                currentItemViewHolder = null
            }
            // Returning false leaves the event to normal RecyclerView handling.
            false
        }
    }

    /**
     * This listener is reinstalled on every swipe frame, so dX holds the offset of the last drawn
     * frame when the finger lifts.
     */
    private fun setSwipeListener(
        c: Canvas?, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _, motionEvent ->
            swipeBack =
                motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                // With buttonWidth 180, lifting at dX -200 opens the right button, 200 opens the
                // left one, and -100 leaves GONE so the row swipes back.
                if (dX < -buttonWidth) buttonShowedState = ButtonShowedState.RIGHT_VISIBLE else if (dX > buttonWidth) buttonShowedState =
                    ButtonShowedState.LEFT_VISIBLE

                if (buttonShowedState != ButtonShowedState.GONE) {
                    setReleaseListener(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    // Rows take no clicks while a button is open, so the next tap can only close
                    // the row or hit the button.
                    setChildrenClickable(recyclerView, false)

                }
            }
            false
        }
    }

    /**
     * A null RecyclerView gives a count of 0, and only attached children change.
     */
    private fun setChildrenClickable(recyclerView: RecyclerView?, clickable: Boolean) {
        val childCount = recyclerView?.childCount ?: 0
        for (i in 0 until childCount) {
            recyclerView?.getChildAt(i)?.isClickable = clickable
        }
    }

    /**
     * Waits for the next ACTION_DOWN, so the release that opened the button is not itself taken as
     * a tap.
     */
    private fun setReleaseListener(
        c: Canvas?, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                setActionListener(
                    c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive
                )
            }
            false
        }
    }

    /**
     * Returning 0 makes ItemTouchHelper treat the release as not swiped; the flag stays set while
     * a button is open, so later calls keep returning 0.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonShowedState.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // No drag directions are allowed; swipes work both ways.
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    /**
     * Saved by onChildDraw so that resetSwipe can redraw the last row outside a draw pass.
     */
    private var lastViewHolder: RecyclerView.ViewHolder? = null
    private var attachedRecyclerView: RecyclerView? = null
    private var drawCanvas: Canvas? = null

    fun resetSwipe() {
        // Returns early if no row has been drawn yet; onChildDraw sets all three fields together,
        // which the !! below rely on.
        lastViewHolder ?: return
        // Repeats the reset from setActionListener without dispatching a click.
        super.onChildDraw(
            drawCanvas!!,
            attachedRecyclerView!!,
            lastViewHolder!!,
            0f,
            0f,
            ItemTouchHelper.ACTION_STATE_SWIPE,
            true
        )
        attachedRecyclerView?.setOnTouchListener { _, _ -> false }
        setChildrenClickable(attachedRecyclerView, true)
        swipeBack = false
        buttonShowedState = ButtonShowedState.GONE
        currentItemViewHolder = null
    }

    private var drawOnGone = true
    /**
     * Paints the button for the last row passed to onChildDraw; with drawOnGone true, this happens
     * whenever such a row exists.
     */
    fun drawOverlay(c: Canvas) {
        if (drawOnGone || buttonShowedState != ButtonShowedState.GONE) {
            currentItemViewHolder?.let {
                drawButtons(c, it)
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // These are stored before the block check, so resetSwipe still targets the latest row.
        drawCanvas = c
        attachedRecyclerView = recyclerView
        lastViewHolder = viewHolder
        if ((viewHolder.bindingAdapter as? SwipeAdapter)?.isSwipeBlocked() == true) {
            // Nothing is drawn while the adapter blocks swiping
            return
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonShowedState.GONE) {
                // With the right button open, the row is held at least buttonWidth to the left:
                // for width 180, dX -50 draws at -180, while -250 stays -250.
                val trDX = if (buttonShowedState == ButtonShowedState.RIGHT_VISIBLE) {
                    val x = dX
                    val max = -buttonWidth
                    min(x, max)
                } else {
                    dX
                }
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    trDX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            } else {
                setSwipeListener(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }

        // Skipped while a button is open, so the row is not drawn a second time at its raw offset.
        if (buttonShowedState == ButtonShowedState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        currentItemViewHolder = viewHolder
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * A completed swipe does nothing here, and no row is removed.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    init {
        // Converted from dp so the threshold scales with screen density until drawButtons replaces
        // it.
        buttonWidth = DpUtils.dpToPx(80f).toFloat()
    }
}

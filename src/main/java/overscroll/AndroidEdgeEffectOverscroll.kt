/*
 * Drives the four side EdgeEffect stretches of a scrolling container from nested scroll and fling
 * events, and lays them out for drawing. applyToScroll first lets stretched edges take back scroll
 * aimed against them. It then passes the rest to performScroll, and during drags it feeds the
 * leftover into the matching edge. applyToFling does the same with velocities through onAbsorb and
 * then releases every side. The consume methods turn pixel deltas into fractions of size, and the
 * draw methods rotate the canvas so an effect drawn along the top lines up with another side.
 * Every visible change ends in reset, which bumps counter.
 */
package overscroll

import android.content.Context
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.OnSizeChangedModifier
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import offsets.offsetOf
import androidx.compose.ui.input.pointer.PointerId
import pointer.pointerInput
import sizing.center
import snapshots.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Velocity
import velocities.velocityOf
import kotlin.math.roundToInt

/**
 * An overscroll effect that applies on Android only.
 *
 * It renders the Android [EdgeEffect] around the bounds of the composable
 * this modifier is applied to.
 */
class AndroidEdgeEffectOverscroll(
  context: Context,
  val config: OverscrollConfig
) : OverscrollEffect {

  val topEffect = EdgeEffectHelper.create(context)
  val bottomEffect = EdgeEffectHelper.create(context)

  val leftEffect = EdgeEffectHelper.create(context)
  val rightEffect = EdgeEffectHelper.create(context)

  /**
   * Order is left, top, right, bottom; init, isInProgress and release all walk this list.
   */
  val allEffects = listOf(leftEffect, topEffect, rightEffect, bottomEffect)

  val topLeftEffect = EdgeEffectHelper.create(context)
  val topRightEffect = EdgeEffectHelper.create(context)
  val bottomLeftEffect = EdgeEffectHelper.create(context)
  val bottomRightEffect = EdgeEffectHelper.create(context)

  init {
    allEffects.forEach {
      it.color = config.color.toArgb()
    }
  }

  // Bumped to request a redraw of the edge effects
  val counter = mutableIntStateOf(0)
  val counterEnabled = true
  /**
   * Compared with counter in reset, which bumps counter only while the two are equal.
   */
  var lastSeenIndex: Int = -1

  /**
   * Stays Size.Zero until assigned; while it is empty, applyToScroll and applyToFling forward
   * everything untouched.
   */
  var size = Size.Zero

  /**
   * When set, this is the touch position the consume methods use to place the stretch along an
   * edge; when null, the container center is used.
   */
  var pendingOffset: Offset? = null
  var pointerId: PointerId? = null
  /**
   * Set by the first applyToScroll and cleared at the end of applyToFling, so the zero-delta pass
   * in applyToScroll runs once per fling cycle.
   */
  var absorbing = false

  override fun applyToScroll(
    delta: Offset,
    source: NestedScrollSource,
    performScroll: (Offset) -> Offset
  ): Offset {
    // Without a size there are no edges to stretch, and the consume methods would divide by a zero
    // width or height.
    if (size.isEmpty()) return performScroll(delta)

    val isAbsorbing = absorbing

    val left = leftEffect
    val right = rightEffect
    val top = topEffect
    val bottom = bottomEffect

    // Before the first scroll since the last fling, each side that is still stretched gets a
    // zero-length pull at the container center.
    if (!isAbsorbing) {
      val center = size.center

      if (EdgeEffectHelper.getDistance(left) != 0f) {
        consumeLeft(
          delta = Offset.Zero,
          parentSize = center
        )
      }
      if (EdgeEffectHelper.getDistance(right) != 0f) {
        consumeRight(
          delta = Offset.Zero,
          parentSize = center
        )
      }
      if (EdgeEffectHelper.getDistance(top) != 0f) {
        consumeTop(
          delta = Offset.Zero,
          offsetScale = center
        )
      }
      if (EdgeEffectHelper.getDistance(bottom) != 0f) {
        consumeBottom(
          delta = Offset.Zero,
          parentSize = center
        )
      }

      absorbing = true
    }

    val currentPendingOffset = pendingOffset

    val offsetScale = currentPendingOffset ?: size.center

    // Runs one consume call and calls onRelease on the edge once the pull has brought its distance
    // back to zero. It returns whatever the call reported as used.
    fun pullUsedFor(
      edge: EdgeEffect,
      block: () -> Float
    ): Float {
      val usedScroll = block()
      if (EdgeEffectHelper.getDistance(edge) == 0f) {
        edge.onRelease()
      }

      return usedScroll
    }

    // Scroll against an existing stretch shrinks it first, and left is checked before right.
    // Example: with the left edge stretched and delta.x = -30, consumeLeft reports -30 while the
    // edge still has distance, so none of it reaches performScroll.
    val consumedByPullHorizontal = if (delta.x != 0f) {
      when {
        EdgeEffectHelper.getDistance(left) != 0f -> {
          pullUsedFor(left) {
            consumeLeft(delta, offsetScale)
          }
        }

        EdgeEffectHelper.getDistance(right) != 0f -> {
          pullUsedFor(right) {
            consumeRight(delta, offsetScale)
          }
        }

        else -> 0f
      }
    } else 0f

    // Same rule on the vertical axis, with top checked before bottom.
    val consumedByPullVertical = if (delta.y != 0f) {
      when {
        EdgeEffectHelper.getDistance(top) != 0f -> {
          pullUsedFor(top) {
            consumeTop(delta, offsetScale)
          }
        }

        EdgeEffectHelper.getDistance(bottom) != 0f -> {
          pullUsedFor(bottom) {
            consumeBottom(delta, offsetScale)
          }
        }

        else -> 0f
      }
    } else 0f

    val pulledOffset = offsetOf(consumedByPullHorizontal, consumedByPullVertical)

    // If any pull occurred, request a redraw
    if (pulledOffset != Offset.Zero) {
      reset()
    }

    // Only the part not spent on relaxing stretched edges is offered to the real scroll.
    val scrollLeft = delta - pulledOffset

    val scrollConsumed = performScroll(scrollLeft)
    // This is what the content could not scroll. For example, delta.y = 50 with 20 consumed leaves
    // 30 that can stretch the top edge.
    val overscrollAvailable = scrollLeft - scrollConsumed

    // While dragging, the scroll that was not consumed stretches the edges
    var needsInvalidation = false
    if (source == NestedScrollSource.Drag) {
      val pulledHorizontally = when {
        // A leftover of half a pixel or less either way counts as no overscroll. Positive
        // leftovers pull the left or top edge and negative ones the right or bottom. The consume
        // results are dropped, so the stretch is never reported as consumed.
        overscrollAvailable.x > 0.5f -> {
          consumeLeft(overscrollAvailable, offsetScale)
          true
        }

        overscrollAvailable.x < -0.5f -> {
          consumeRight(overscrollAvailable, offsetScale)
          true
        }

        else -> false
      }
      val pulledVertically = when {
        overscrollAvailable.y > 0.5f -> {
          consumeTop(overscrollAvailable, offsetScale)
          true
        }

        overscrollAvailable.y < -0.5f -> {
          consumeBottom(overscrollAvailable, offsetScale)
          true
        }

        else -> false
      }
      needsInvalidation = pulledHorizontally || pulledVertically
    }

    var consumed = false

    // Motion away from a stretched edge lets the helper release it using that delta; if this
    // finishes any edge, a redraw is requested.
    if (!left.isFinished && delta.x < 0f) {
      EdgeEffectHelper.onReleaseWithOppositeDelta(left, delta.x)
      consumed = left.isFinished
    }

    if (!right.isFinished && delta.x > 0f) {
      EdgeEffectHelper.onReleaseWithOppositeDelta(right, delta.x)
      consumed = consumed || right.isFinished
    }

    if (!top.isFinished && delta.y < 0f) {
      EdgeEffectHelper.onReleaseWithOppositeDelta(top, delta.y)
      consumed = consumed || top.isFinished
    }

    if (!bottom.isFinished && delta.y > 0f) {
      EdgeEffectHelper.onReleaseWithOppositeDelta(bottom, delta.y)
      consumed = consumed || bottom.isFinished
    }

    if (consumed || needsInvalidation) {
      reset()
    }

    // The stretch added after performScroll is excluded, so callers see only real scroll plus the
    // amount that relaxed stretched edges.
    return pulledOffset + scrollConsumed
  }

  fun reset() {
    if (!counterEnabled) return

    // Increments counter only when lastSeenIndex equals its current value, so back-to-back calls
    // raise it at most once until lastSeenIndex catches up.
    if (lastSeenIndex == counter.intValue) {
      val stableCounter = counter.intValue + 1
      counter.intValue = stableCounter
    }
  }

  /**
   * True while any of the four side effects still has a nonzero stretch distance.
   */
  override val isInProgress: Boolean
    get() = allEffects.any {
      EdgeEffectHelper.getDistance(it) != 0f
    }

  override suspend fun applyToFling(
    velocity: Velocity,
    performFling: suspend (Velocity) -> Velocity
  ) {
    if (size.isEmpty()) {
      performFling(velocity)
      return
    }

    // Hands a whole axis velocity to a stretched edge: a positive value goes to positiveEffect,
    // and a negative one goes to negativeEffect as its magnitude. The claimed velocity is
    // returned. Example: velocity.y = -800 with the bottom stretched calls onAbsorb(bottom, 800)
    // and returns -800, so no vertical velocity reaches performFling.
    fun pullFor(
      positiveEffect: EdgeEffect,
      negativeEffect: EdgeEffect,
      velocity: Float
    ): Float {
      return when {
        velocity > 0f && EdgeEffectHelper.getDistance(positiveEffect) != 0f -> {
          EdgeEffectHelper.onAbsorb(positiveEffect, velocity.roundToInt())
          velocity
        }
        velocity < 0f && EdgeEffectHelper.getDistance(negativeEffect) != 0f -> {
          EdgeEffectHelper.onAbsorb(negativeEffect, -velocity.roundToInt())
          velocity
        }
        else -> 0f
      }
    }

    val xLeft = pullFor(leftEffect, rightEffect, velocity.x)
    val yTop = pullFor(topEffect, bottomEffect, velocity.y)

    val velocityLeft = velocityOf(xLeft, yTop)

    if (velocityLeft != Velocity.Zero) {
      reset()
    }

    // Only velocity not absorbed by a stretched edge reaches the fling. Whatever the fling leaves
    // over is then absorbed by the edge it points at, left or top for positive values.
    val remaining = velocity - velocityLeft
    val postFling = performFling(remaining)
    val overscrollVelocity = remaining - postFling

    // Cleared so that the next applyToScroll runs its zero-pull pass again.
    absorbing = false

    if (overscrollVelocity.x > 0f) {
      EdgeEffectHelper.onAbsorb(leftEffect, overscrollVelocity.x.roundToInt())
    } else if (overscrollVelocity.x < 0f) {
      EdgeEffectHelper.onAbsorb(rightEffect, -overscrollVelocity.x.roundToInt())
    }
    if (overscrollVelocity.y > 0f) {
      EdgeEffectHelper.onAbsorb(topEffect, overscrollVelocity.y.roundToInt())
    } else if (overscrollVelocity.y < 0f) {
      EdgeEffectHelper.onAbsorb(bottomEffect, -overscrollVelocity.y.roundToInt())
    }

    if (overscrollVelocity != Velocity.Zero) {
      reset()
    }

    release() // Releases the edge effects once the fling ends.
  }

  /**
   * Calls onRelease on each side effect and requests a redraw when any of them reports finished
   * afterwards.
   */
  fun release() {
    var overscrolling = false

    allEffects.forEach {
      it.onRelease()

      overscrolling = it.isFinished || overscrolling
    }

    if (overscrolling) {
      reset()
    }
  }

  /**
   * Converts delta.x into a fraction of width and the touch y into a fraction of height, pulls the
   * left effect, and scales the result back to pixels. drawLeft rotates by 270 degrees, which runs
   * this edge bottom to top, hence 1 - y. While the edge stays stretched, all of delta.x is
   * reported as used. Example: width 200, height 400, delta.x 20 and touch y 100 give a pull of
   * 0.1 at position 0.75.
   */
  fun consumeLeft(delta: Offset, parentSize: Offset): Float {
    val y = parentSize.y / size.height
    val x = delta.x / size.width

    val consumed = EdgeEffectHelper.onPullDistance(leftEffect, x, 1 - y) * size.width
    return if (EdgeEffectHelper.getDistance(leftEffect) != 0f) delta.x else consumed
  }

  /**
   * Mirror of consumeLeft: the delta is negated so leftward scroll stretches the right edge, and
   * the result is negated back. y is used unflipped because the 90 degree rotation runs this edge
   * top to bottom.
   */
  fun consumeRight(delta: Offset, parentSize: Offset): Float {
    val y = parentSize.y / size.height
    val x = delta.x / size.width

    val consumed = -EdgeEffectHelper.onPullDistance(rightEffect, -x, y) * size.width
    return if (EdgeEffectHelper.getDistance(rightEffect) != 0f) delta.x else consumed
  }

  /**
   * Vertical mirror of consumeRight; the 180 degree rotation runs the bottom edge right to left,
   * so the touch position becomes 1 - x.
   */
  fun consumeBottom(delta: Offset, parentSize: Offset): Float {
    val x = parentSize.x / size.width
    val y = delta.y / size.height

    val consumed = -EdgeEffectHelper.onPullDistance(bottomEffect, -y, 1 - x) * size.height
    return if (EdgeEffectHelper.getDistance(bottomEffect) != 0f) delta.y else consumed
  }

  /**
   * The top edge needs no flip of sign or position: positive delta.y stretches it, and x is used
   * as is.
   */
  fun consumeTop(delta: Offset, offsetScale: Offset): Float {
    val x = offsetScale.x / size.width
    val y = delta.y / size.height

    val consumed = EdgeEffectHelper.onPullDistance(topEffect, y, x) * size.height
    return if (EdgeEffectHelper.getDistance(topEffect) != 0f) delta.y else consumed
  }

  /**
   * After the 270 degree rotation, the canvas is shifted by the height so the effect lands on the
   * left side, then by the layout-aware left padding. The save count is restored so later drawing
   * is unaffected. The result is EdgeEffect.draw's flag that more frames are needed.
   */
  fun drawLeft(
    scope: DrawScope,
    edge: EdgeEffect,
    compat: Canvas
  ): Boolean {
    val restore = compat.save()
    compat.rotate(270f)
    compat.translate(
      -size.height,
      scope.run { config.drawPadding.calculateLeftPadding(layoutDirection).toPx() }
    )
    val drawn = edge.draw(compat)
    compat.restoreToCount(restore)
    return drawn
  }

  /**
   * Right-side version: a 90 degree rotation, then a shift by the right padding minus the rounded
   * width.
   */
  fun drawRight(
    scope: DrawScope,
    edge: EdgeEffect,
    compat: Canvas
  ): Boolean {
    val restore = compat.save()
    val width = size.width.roundToInt()
    val rightPadding = config.drawPadding.calculateRightPadding(scope.layoutDirection)
    compat.rotate(90f)
    compat.translate(0f, scope.run { rightPadding.toPx() } + -width.toFloat())
    val drawn = edge.draw(compat)
    compat.restoreToCount(restore)
    return drawn
  }

  /**
   * Bottom version: a half turn, then a shift by the full size, moved back by the bottom padding,
   * which needs no layout direction.
   */
  fun drawBottom(
    scope: DrawScope,
    edge: EdgeEffect,
    compat: Canvas
  ): Boolean {
    val restore = compat.save()
    compat.rotate(180f)
    val bottomPadding = scope.run { config.drawPadding.calculateBottomPadding().toPx() }
    compat.translate(-size.width, -size.height + bottomPadding)
    val drawn = edge.draw(compat)
    compat.restoreToCount(restore)
    return drawn
  }

  /**
   * Combines overscrollClipModifier with a pointer-input tracker, a size-change callback and a
   * draw modifier, each handed this instance.
   */
  override val effectModifier: Modifier = overscrollClipModifier
    .pointerInput(Unit, OverscrollPointerTracker(this, null))
    .then(OnSizeChangedModifier(ContainerSizeUpdater(this)))
    .then(DrawOverscrollModifier(this))
}

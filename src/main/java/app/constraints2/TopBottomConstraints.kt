package app.constraints2

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope) {
        // Horizontal centering is independent of the vertical link set below.
        constraintReference.centerHorizontallyTo(constraintReference.parent)
        val parent = constraintReference.parent
        // Spans the parent vertically, placed at 30% of the free space
        constraintReference.linkTo(parent.top, parent.bottom, bias = 0.3f)
    }
}

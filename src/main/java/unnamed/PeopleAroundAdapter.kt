/*
 * Lays out each check-in result as a ring of user views around a center view in a PeopleAroundView
 * row. onCreateViewHolder sets a click listener bound to the view model. onBindViewHolder removes
 * the user views from the last bind, computes an angle and radius for each user, and pulls views
 * that would cross a screen side back inside. It then adds one friend view per user, placed with a
 * circle constraint.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import com.norlanor.presenter.peoplearound.view.PeopleAroundView

class PeopleAroundAdapter(private val callback: PeopleAroundViewModel) : RecyclerView.Adapter<PeopleAroundAdapter.PeopleAroundViewHolder>() {

    /**
     * Callers edit this list directly, and the adapter never sends change notifications itself.
     */
    val items = ArrayList<PeopleAroundEntity.PeopleAroundResult>()

    /**
     * This value is read once per bind and shown in every user view's count text.
     */
    var count = 0

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].checkinIdx.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleAroundViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_people_around_result, parent, false)
        itemView.requireViewById<PeopleAroundView>(R.id.people_around_view)
            .setOnUserClickListener(UserClickListener(callback))
        return PeopleAroundViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PeopleAroundViewHolder, position: Int) {
        val currentCount = count
        val result = items[position]
        val view = holder.peopleAroundView
        val checkinIdx = result.checkinIdx
        val users = result.users
        // Drop the user views of the previously bound result.
        view.userViews?.forEach { view.removeView(it) }
        if (view.users != null) {
            view.users = null
        }
        view.checkinIdx = checkinIdx
        view.users = users
        val itemSize = DimensionUtils.dpToPx(100)
        val halfWidth = view.resources.displayMetrics.widthPixels / 2 - DimensionUtils.dpToPx(8)
        // Users are spread evenly in whole degrees, so 3 users give steps of 120 and angles of 0,
        // 120 and 240. The users list must not be empty, and RADIUS_RATIOS needs a row for each
        // user count that occurs.
        val angleStep = 360 / users.size
        val radiusRatios = PeopleAroundView.RADIUS_RATIOS[users.size - 1]
        val userViews = ArrayList<View>(users.size)
        users.forEachIndexed { index, user ->
            val angle = (angleStep * index).toFloat()
            // Each radius is a ratio times 126dp. When a row holds fewer ratios than there are
            // users, the ratios are reused from the start.
            val radius = (radiusRatios[index % radiusRatios.size] * DimensionUtils.dpToPx(126).toFloat()).toInt()
            val radians = angle * Math.PI / 180.0
            // Circle angle 0 points up and grows clockwise, so sin gives the horizontal offset
            // from the center and cos gives the vertical one.
            val x = Math.sin(radians) * radius
            val y = Math.cos(radians) * radius
            val halfItem = (itemSize / 2).toDouble()
            val left = (-halfWidth).toDouble()
            // Move views that would leave the screen back onto its nearest edge.
            val placement = if (x - halfItem < left) {
                // Example: with halfWidth 500px, an item of 300px and x of -420, the left side at
                // -570 is past -500. The edge becomes -350, and the new angle and radius put x at
                // -350 while keeping y unchanged.
                val edge = itemSize / 2.0 + left
                val edgeAngle = Math.atan2(edge, y)
                val edgeRadius = edge / Math.sin(edgeAngle)
                Pair(Math.toDegrees(edgeAngle).toFloat(), edgeRadius.toInt())
            } else {
                val right = halfWidth.toDouble()
                if (x + halfItem > right) {
                    val edge = right - itemSize / 2.0
                    val edgeAngle = Math.atan2(edge, y)
                    val edgeRadius = edge / Math.sin(edgeAngle)
                    Pair(Math.toDegrees(edgeAngle).toFloat(), edgeRadius.toInt())
                } else {
                    Pair(angle, radius)
                }
            }
            val circleAngle = placement.first
            val circleRadius = placement.second
            // An empty distance hides the distance row and gives the info text 12dp above and 8dp
            // below, instead of 8dp above and 0 below.
            val hideDistance = user.distance.isEmpty()
            val binding = ViewLocationFriendBinding.bind(
                LayoutInflater.from(view.context).inflate(R.layout.view_location_friend, null, false)
            )
            val infoText = binding.infoText
            binding.photoImage.loadImageWithDefaults(user.photoUrl)
            binding.distanceLayout.visibility = if (hideDistance) View.GONE else View.VISIBLE
            binding.distanceText.text = user.distance
            binding.countText.text = currentCount.toString()
            infoText.text = user.info?.replace(" \u30fb ", "\u30fb")
            val params = infoText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = if (hideDistance) DimensionUtils.dpToPx(12) else DimensionUtils.dpToPx(8)
            params.bottomMargin = if (hideDistance) DimensionUtils.dpToPx(8) else DimensionUtils.dpToPx(0)
            infoText.layoutParams = params
            val userView = binding.root
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.circleConstraint = view.centerViewId
            layoutParams.circleAngle = circleAngle
            layoutParams.circleRadius = circleRadius
            // Clipping is turned off so that user views placed past the parent's bounds still
            // draw.
            view.setClipChildren(false)
            view.setClipToPadding(false)
            view.addView(userView, layoutParams)
            userViews.add(userView)
        }
        // These views are kept so the next bind of this holder can remove them.
        view.userViews = userViews
        // Re-sets the listener attached in onCreateViewHolder after the user views have been
        // replaced.
        val listener = view.userClickListener
        if (listener != null) {
            view.setOnUserClickListener(listener)
        }
    }

    class PeopleAroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val peopleAroundView = view.requireViewById<PeopleAroundView>(R.id.people_around_view)

    }

}

/*
 * Feeds a RecyclerView gallery laid out on a three-column grid. A refresh call rebuilds the row
 * list in order: optional layout rows and model rows at full width, then media models packed into
 * a repeating mosaic of single cells, double-width cells and two-image vertical cells. Each
 * adapter position is one inner list. The span of its first entry drives the grid's span lookup,
 * and its size and layout id choose one of three view holders. Each holder loads thumbnails and
 * tags its clickable view with the model, so the shared click listener can read what was tapped.
 */
package com.melrorel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrorel.component.RoamingProtectionImageView
import com.melrorel.entities.realm.PhotoOrVideoRealmModel
import com.melrorel.mobile.R

/**
 * Setting this adapter on a RecyclerView replaces that view's layout manager with a three-column
 * grid (see onAttachedToRecyclerView).
 */
class ScrapbookGalleryImageAdapter(private val mContext: Context, private val onClick: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types returned by getItemViewType; onCreateViewHolder treats any other value like
     * TYPE_SQUARE.
     */
    companion object {
        private const val TYPE_SQUARE = 0
        private const val TYPE_VERTICAL = 1
        private const val TYPE_SQUARE_VIEW = 2
    }
    /**
     * Rows of the grid: each inner list is one adapter position, holding one MyImage for a single
     * cell or two for a vertical pair.
     */
    private val images: ArrayList<ArrayList<MyImage>> = arrayListOf()

    /**
     * Passing 0 for the top-row and cell layout ids means neither is added, since only values
     * above 0 are used.
     */
    fun refresh(images: ArrayList<PhotoOrVideoRealmModel>?) {
        distributePhotoOrVideoRealmModel(0, null, 0, images)
    }

    fun refresh(rowImages: ArrayList<PhotoOrVideoRealmModel>?, images: ArrayList<PhotoOrVideoRealmModel>?) {
        distributePhotoOrVideoRealmModel(0, rowImages, 0, images)
    }

    /**
     * topRowWiew and cellView are layout resource ids; each positive id adds one row that
     * SquareViewHolder inflates.
     */
    fun refresh(topRowWiew: Int, rowImages: ArrayList<PhotoOrVideoRealmModel>?, cellView: Int, images: ArrayList<PhotoOrVideoRealmModel>?) {
        distributePhotoOrVideoRealmModel(topRowWiew, rowImages, cellView, images)
    }

    /**
     * Clears and rebuilds every row; it makes no notify call itself.
     */
    private fun distributePhotoOrVideoRealmModel(topRowWiew: Int, rowImages: ArrayList<PhotoOrVideoRealmModel>?, cellView: Int, images: ArrayList<PhotoOrVideoRealmModel>?) {
        this.images.clear()
        // A running counter that places each image in the mosaic; starting at 3 makes the first
        // image index 4, so the first three images fill one grid row of single cells.
        var index = 3
        if (topRowWiew > 0) {
            this.images.add(arrayListOf(MyImage(topRowWiew, 3)))
        }
        if (!rowImages.isNullOrEmpty()) {
            rowImages.forEach {
                this.images.add(arrayListOf(MyImage(it,3, mContext)))
            }
        }
        var imgs: ArrayList<MyImage> = arrayListOf()
        // A one-column cell layout takes the first slot of the first grid row, so index starts one
        // higher and only two single images follow it in that row.
        if (cellView > 0) {
            this.images.add(arrayListOf(MyImage(cellView,1)))
            index = 4
        }
        if (!images.isNullOrEmpty()) {
            var imgFullSpan = true
            var nextFullSpan = 0
            // Images are grouped into rows: single cells, or pairs stacked in a vertical cell
            images.forEach {
                // Without a cell layout the indices run 4, 5, 6 (single cells), 7 (cycle 1, double
                // width) and 8 (cycle 2, opens a vertical pair), and the pair's second image
                // finishes the grid row beside the double-width cell.
                index++
                if(imgFullSpan ){
                    val cycle = index % 6
                    if (cycle == 1) {
                        imgs.add(MyImage(it, 2, mContext))
                        // Index of the next double-width image: with index 7 it is 15, so images
                        // at indices 9 to 15 go through the other branch.
                        nextFullSpan = index + 8
                    } else  {
                        imgs.add(MyImage(it,1 , mContext))
                    }
                    if (cycle == 2) {
                        // the next image joins this one in a vertical cell
                        imgFullSpan = false
                        return@forEach
                    }
                } else {
                    // Example with nextFullSpan 15: index 9 closes the pair, 10 to 12 are single
                    // cells, 13 equals 15 - 2 and opens a second pair, 14 closes it, and 15 leaves
                    // remainder 0, giving a double-width image.
                    val cycleAssending = index % nextFullSpan
                    if (cycleAssending == 0) {
                        imgs.add(MyImage(it, 2 , mContext))
                        // Back to the cycle branch; the next index (16 in the example) gives cycle
                        // 4, so the pattern repeats every twelve images.
                        imgFullSpan = true
                    } else {
                        imgs.add(MyImage(it,1 , mContext))
                    }
                    // The image just before a double-width one opens a pair, so it stays in imgs
                    // until the following image joins it.
                    if (cycleAssending == nextFullSpan - 2) {
                        return@forEach
                    }
                }
                // Reached for every image except one that opens a pair, closing the current row.
                this.images.add(imgs)
                imgs = arrayListOf()
            }
        }

        // If the images end right after a pair was opened, that lone image becomes its own
        // single-cell row.
        if(imgs.size > 0) {
            this.images.add(imgs)
        }
    }

    /**
     * One grid cell: either a media model with its URLs and icons, or a layout resource id that
     * SquareViewHolder inflates; layout stays 0 for image cells.
     */
    class MyImage {
        constructor(){
            image = ""
        }
        constructor(image: String) {
            this.image = image
        }
        constructor(image: String, span: Int, obj:Any? = null) {
            this.image = image
            this.span = span
            this.obj = obj
        }
        constructor(layout: Int, span: Int) {
            this.span = span
            this.layout = layout
        }
        /**
         * Reads both URLs from the model through the context, and picks the two icon ids for
         * setIcons from whether the model is 360 and whether it is a video; a non-360 photo gets 0
         * as its loaded icon.
         */
        constructor(obj: PhotoOrVideoRealmModel, span: Int, mContext:Context) {

            this.image = obj.getThumbUrl(mContext)
            this.extra = obj.getFeatureUrl(mContext)
            this.span = span
            this.obj = obj
            if(obj.is360()){
                to_load_icon = if(obj.isVideo()) com.melrorel.nationalparks.R.drawable.video_360_roaming else com.melrorel.nationalparks.R.drawable.video_roaming
                loaded_icon = if(obj.isVideo()) R.drawable.ic_sphere_video_icon else R.drawable.ic_sphere_photo_icon
            } else {
                to_load_icon = if(!obj.isVideo()) com.melrorel.nationalparks.R.drawable.photo_roaming else com.melrorel.nationalparks.R.drawable.video_roaming
                loaded_icon = if(obj.isVideo()) R.drawable.ic_video_icon else 0
            }
        }

        var image: String = ""
        var extra: String = ""
        var span: Int = 1
        var layout: Int = 0
        var obj: Any? = null
        var to_load_icon:Int = 0
        var loaded_icon:Int = 0

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Three columns: span 3 is a full-width row, span 2 a double-width cell, span 1 a single
        // cell.
        val layoutManager = GridLayoutManager(mContext, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A vertical pair takes its first image's span, which is always 1 because pairs
                // are only opened with span-1 images.
                return images[position][0].span
            }
        }
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        when (viewType) {
            TYPE_VERTICAL -> {
                val v1 = inflater.inflate(R.layout.smart_gallery_vertical_square_images, parent, false)
                viewHolder = VerticalImagesViewHolder(v1)
            }
            TYPE_SQUARE_VIEW -> {
                val v1 = inflater.inflate(R.layout.smart_gallery_image_view, parent, false)
                viewHolder = SquareViewHolder(v1)
            }
            else -> {
                val v1 = inflater.inflate(R.layout.smart_gallery_image_cell, parent, false)
                viewHolder = SquareImageViewHolder(v1)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imgs = images[position]
        // Rows with two entries always get TYPE_VERTICAL from getItemViewType, so the holder here
        // is a VerticalImagesViewHolder.
        if (imgs.size > 1) {
            (holder as VerticalImagesViewHolder).bind(imgs, onClick)
        } else {
            if (holder is SquareImageViewHolder) {
                holder.bind(imgs, onClick)
            } else if (holder is SquareViewHolder) {
                holder.bind(imgs,onClick)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (images[position].size > 1) {
            TYPE_VERTICAL
        } else {
            // A positive layout id marks a row built from topRowWiew or cellView.
            if( images[position][0].layout > 0){
                TYPE_SQUARE_VIEW
            } else {
                TYPE_SQUARE
            }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class VerticalImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val squareContentTop: View = itemView.findViewById(R.id.square_content_top)
        private val squareContentBottom: View = itemView.findViewById(R.id.square_content_bottom)
        private val imageView1: RoamingProtectionImageView = itemView.findViewById(R.id.gridImageview1)
        private val imageView2: RoamingProtectionImageView = itemView.findViewById(R.id.gridImageview2)

        /**
         * Expects both entries of a pair: the top half shows the first and the bottom half the
         * second.
         */
        fun bind(imgs: ArrayList<MyImage>, onClick: View.OnClickListener) {
            imageView1.setIcons(imgs[0].to_load_icon, imgs[0].loaded_icon)
            imageView1.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView1.loadUrl(imgs[0].image, imgs[0].extra)
            imageView2.setIcons(imgs[1].to_load_icon, imgs[1].loaded_icon)
            imageView2.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView2.loadUrl(imgs[1].image, imgs[1].extra)
            // Each half carries its own model as tag, so the shared listener learns which of the
            // two images was tapped.
            squareContentTop.tag = imgs[0].obj
            squareContentTop.setOnClickListener(onClick)
            squareContentBottom.tag = imgs[1].obj
            squareContentBottom.setOnClickListener(onClick)
        }
    }

    class SquareImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val squareContent: View = itemView.findViewById(R.id.square_content)
        private val imageView: RoamingProtectionImageView = itemView.findViewById(R.id.gridImageview)
        private val photo360: ImageView = itemView.findViewById(R.id.photo360)

        fun bind(imgs: ArrayList<MyImage>, onClick: View.OnClickListener) {

            imageView.setIcons(imgs[0].to_load_icon, imgs[0].loaded_icon)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadUrl(imgs[0].image,  imgs[0].extra)

            // Full-width rows (span 3) get a width three times their height, and every other cell
            // is made square; the ratio is applied only when the params are present.
            val param = squareContent.layoutParams as ConstraintLayout.LayoutParams?
            param?.dimensionRatio = if (imgs[0].span == 3) "H,3:1" else "H,3:3"
            // Hidden on every bind, whatever the model.
            photo360.visibility = View.GONE
            squareContent.tag = imgs[0].obj
            squareContent.setOnClickListener(onClick)
        }
    }
    class SquareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val squareContent: CardView = itemView.findViewById(R.id.square_content)
        fun bind(imgs: ArrayList<MyImage>, onClick: View.OnClickListener) {
            if( imgs.size > 0) {
                val inflater = squareContent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The layout is inflated into the card each time the row is bound, replacing what
                // the card held before. The card id is then set to the layout id, so the click
                // listener can tell which view was tapped.
                squareContent.removeAllViews()
                inflater.inflate(imgs[0].layout, squareContent, true)
                squareContent.setOnClickListener(onClick)
                squareContent.id = imgs[0].layout
                squareContent.tag = imgs[0].obj
            }
            // Same ratio rule as SquareImageViewHolder: a full-width layout row (span 3) is 3:1,
            // and a one-column cell layout is square.
            val param = squareContent.layoutParams as ConstraintLayout.LayoutParams?
            param?.dimensionRatio = if (imgs[0].span == 3) "H,3:1" else "H,3:3"
        }
    }
}

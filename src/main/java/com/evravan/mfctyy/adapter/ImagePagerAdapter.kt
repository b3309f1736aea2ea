/*
 * Shows a list of image pairs as pages, one inflated item_image layout per pair, in the same count
 * and order as the list passed in. Each IntArray must hold at least two drawable resource ids:
 * index 0 goes to imageView and index 1 to imageView1, and a shorter array throws when its page is
 * bound.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.R

class ImagePagerAdapter(private val context: Context, private val imagePairs: List<IntArray>) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val imageView1: ImageView = itemView.findViewById(R.id.imageView1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imagePair = imagePairs[position]
        holder.imageView.setImageResource(imagePair[0])
        holder.imageView1.setImageResource(imagePair[1])
    }

    override fun getItemCount(): Int {
        return imagePairs.size
    }
}

/*
 * Feeds a GridView of prize cells, each inflated once and then recycled through the binding kept
 * in its root view's tag. For every position it writes the cell's text, loads its picture, and
 * shows or hides the highlight layer from the item's isSelect flag, so redrawing the grid after
 * flags change moves the highlight.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garrilix.common.bean.ZfbLotteryData
import com.ralrolio.common_business.databinding.ItemNineLotteryZfbGridBinding

/**
 * GridView adapter of the Alipay pay-to-draw nine-grid: one cell per prize (picture and title or
 * amount text); the cell the running light stands on (`isSelect`) shows its highlight layer.
 */
class NineLotteryAdapter(context: Context?, private val data: List<ZfbLotteryData?>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): ZfbLotteryData? = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new cell is inflated unattached; a recycled one brings back the binding stored in its
        // tag, and that tag is set on every pass.
        val binding: ItemNineLotteryZfbGridBinding = if (convertView == null) {
            ItemNineLotteryZfbGridBinding.inflate(inflater, parent, false)
        } else {
            convertView.tag as ItemNineLotteryZfbGridBinding
        }
        val item = getItem(position)
        // Money text wins over the title; a null item leaves the text empty.
        binding.numTv.text = item?.moneyText ?: item?.title
        // The pic field wins over url; when both are empty no image load is started.
        val pic = item?.pic ?: item?.url
        if (!pic.isNullOrEmpty()) {
            ImageLoader.load(binding.root.context, pic, binding.centerIv)
        }
        // Set on every call because a recycled cell keeps the visibility of the prize it last
        // showed.
        binding.itemContentBg.visibility = if (item?.isSelect == true) View.VISIBLE else View.GONE
        binding.root.tag = binding
        return binding.root
    }
}

/*
 * Feeds a GridView from a fixed list. getView reuses a cell's binding through the view tag and
 * sets title, picture and highlight from the item on each call, so every refresh redraws the
 * light's current cell.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garrilix.common.bean.LotteryData
import com.ralrolio.common_business.databinding.ItemNineLotteryGridBinding

/**
 * GridView adapter of the nine-grid cash lottery: one cell per prize (picture and title); the cell
 * the running light stands on (`select`) shows its highlight layer. The page calls
 * notifyDataSetChanged on every step of the spin.
 */
class LotteryAdapter(context: Context?, private val data: List<LotteryData>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): LotteryData = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries its binding in the tag, set below, so only a new cell is
        // inflated.
        val binding: ItemNineLotteryGridBinding = if (convertView == null) {
            ItemNineLotteryGridBinding.inflate(inflater, parent, false)
        } else {
            convertView.tag as ItemNineLotteryGridBinding
        }
        val item = getItem(position)
        binding.numTv.text = item.title
        // The picture loads only when pic has text; the title and highlight are set on every call.
        if (!item.pic.isNullOrEmpty()) {
            ImageLoader.load(binding.root.context, item.pic, binding.centerIv)
        }
        // Visibility is set for both states on every call, so a recycled cell never keeps an old
        // highlight.
        binding.itemContentBg.visibility = if (item.select) View.VISIBLE else View.GONE
        // The tag is set before every return, so the next getView given this view finds its
        // binding.
        binding.root.tag = binding
        return binding.root
    }
}

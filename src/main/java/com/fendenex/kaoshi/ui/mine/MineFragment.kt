/*
 * Shows a fixed five-entry menu and routes each tap by its position. Three entries navigate to
 * other screens, one runs clearCache and one opens a store listing.
 */
package com.fendenex.kaoshi.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.recycler.deployAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {


    override fun getLayout(): Int {
        return R.layout.mine_fragment
    }

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_mine,BR.content){
            // The order here must match the positions in the when below, or taps go to the wrong
            // action.
            dataList = arrayListOf("关于我们","清理缓存","隐私政策","给个好评","注册")
            // p2 is the tapped position; positions outside 0 to 4 do nothing.
            onItemClick { _, _, p2 ->
                when(p2){
                    0 -> findNavController().navigate(R.id.action_mineFragment_to_aboutFragment)
                    1 -> clearCache()
                    2 -> findNavController().navigate(R.id.action_mineFragment_to_privacyFragment)
                    3 ->{
                        // Only an installed store app handles a market: URI. With none,
                        // startActivity throws ActivityNotFoundException and a toast is shown
                        // instead.
                        val uri = Uri.parse("market://details?id=com.kaoshi.newtextshiyedanweipro")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show()
                        }
                    }
                    4 -> findNavController().navigate(R.id.action_mineFragment_to_registerFragment)
                }
            }
        }
    }

    /**
     * Only waits one second and shows the message; nothing is deleted here. The wait ends with
     * the fragment.
     */
    fun clearCache(){
        // Launched in lifecycleScope on Main, so the dialog is built on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            AlertDialog.Builder(context!!)
                .setMessage("清理缓存完成")
                .setPositiveButton("确认",null).show()
        }
    }



}

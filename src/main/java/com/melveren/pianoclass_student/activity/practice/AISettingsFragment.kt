/*
 * Builds a practice settings panel: onCreateView loads each switch from Hawk, and only afterwards
 * does onClick attach the listeners that write changes back, so restoring saved state neither
 * stores it again nor reports a change. The mode ordinal passed in the arguments bundle decides
 * which rows are shown and prefixes the per-mode keys that storeSetting writes and getSetting
 * reads. Each stored switch change is reported to the callback given to newInstance, while the
 * delay and yidiao radio groups and the delay popup only write to Hawk. Device-facing switches go
 * through a PianoUtilSet whose writes reach the application's MIDI device, and EventBus handlers
 * keep the Yanyin switch and the rainbow row in step with the connection.
 */
package com.melveren.pianoclass_student.activity.practice

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.PopUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.adapter.SpeedAdapter
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.databinding.FragmentAiSettingsBinding
import com.melveren.pianoclass_student.utils.PianoUtilSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class AISettingsFragment : BaseFragment() {

    /**
     * Holds a ModelType ordinal. It stays 1 (ADVANCEMENT) when the fragment has no arguments, and
     * becomes BASICS (0) when arguments exist but lack the key.
     */
    private var modetype: Int = 1

    private var speedPopUtils: PopUtils? = null

    /**
     * Holds the current delay, one of the mOptionsItems2 values, mirrored in the Hawk key
     * delayTime. Any delay-type change resets it to 0.
     */
    private var delayTime:Int = 0
    private var delayTime2:Int = 0
    /**
     * Holds the choices for the delay popup. onCreateView fills it with 0, 20, ... 300, which is
     * 16 values.
     */
    private val mOptionsItems2 = ArrayList<Int>()

    /**
     * Sends each four-byte write from PianoUtilSet to the application service's MIDI device
     * through writeNoVolConfigMsg.
     */
    private val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            MyApplication.getContext().service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }

    private lateinit var binding: FragmentAiSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiSettingsBinding.inflate(inflater)

        val bundle = arguments
        if (bundle != null) {
            modetype = (bundle.get(ARG_MODETYPE) ?: ModelType.BASICS.ordinal) as Int
        }

        // These checked states are set before onClick attaches the listeners, so loading saved
        // values neither stores them again nor fires the callback.
        binding.cbGendeng.isChecked = getSetting(modetype, SettingItem.GENDENG)
        binding.cbHuyanmode.isChecked = getSetting(modetype, SettingItem.PROTECTOREYEMODE)
        binding.cbKakaTishi.isChecked = getSetting(modetype, SettingItem.KAKATIP)
        binding.cbAnimRainbow.isChecked = getSetting(modetype, SettingItem.RAINBOW)
        // Shows the rainbow row only for an AI piano or an A1 light bar. OnMainEvent recomputes
        // this after a connection change.
        binding.sAnimRainbow.visibility =
            if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) View.VISIBLE else View.GONE
        // Each mode reveals its own rows. BASICS and PLAYSING show the delay row and the Cuoyin
        // tip switch, ADVANCEMENT shows only the delay row, and APPRAISAL shows the delay row and
        // loads the Autostop state.
        if (modetype == ModelType.BASICS.ordinal) {

            binding.rlDelay.visibility = View.VISIBLE
            binding.tCuoyinTishi.visibility = View.VISIBLE
            binding.cbCuoyinTishi.visibility = View.VISIBLE
            binding.tishiFgx.visibility = View.VISIBLE
            // The Gendeng row needs an AI piano with ismustconnectAudioBle, or an A1 light bar.
            // The other modes leave its visibility as laid out.
            binding.sGendeng.visibility = if((GlobalUtils.isAIPiano&&GlobalUtils.ismustconnectAudioBle)||GlobalUtils.isA1DengTiao) View.VISIBLE else View.GONE

            binding.cbCuoyinTishi.isChecked = getSetting(modetype, SettingItem.WRONGKEYTIP)


        } else if (modetype == ModelType.PLAYSING.ordinal) {

            binding.rlDelay.visibility = View.VISIBLE
            binding.tCuoyinTishi.visibility = View.VISIBLE
            binding.cbCuoyinTishi.visibility = View.VISIBLE
            binding.tishiFgx.visibility = View.VISIBLE

        binding.cbCuoyinTishi.isChecked = getSetting(modetype, SettingItem.WRONGKEYTIP)



        } else if (modetype == ModelType.ADVANCEMENT.ordinal) {


            binding.rlDelay.visibility = View.VISIBLE


        } else if (modetype == ModelType.APPRAISAL.ordinal) {

            binding.rlDelay.visibility = View.VISIBLE



            binding.cbAutostop.isChecked = getSetting(modetype, SettingItem.AUTOFINISHED)

        }

        // Clears the list first so a second onCreateView on the same instance does not append a
        // duplicate set.
        mOptionsItems2.clear()
        var i = 0
        // Adds 0 through 300 inclusive in steps of 20. 300 is added because the check is i>300,
        // and 320 then ends the loop.
        while(true){
            if (i>300)break
            mOptionsItems2.add(i)
            i+=20
        }

        onClick()


        return binding.rootView
    }

    private fun onClick() {
        binding.sYanyin.setOnClickListener{

            var busEvent = BusEvent()
            busEvent.msg = "sYanyin"
            EventBus.getDefault().post(busEvent)

        }
        binding.sZhilan.setOnClickListener{

            var busEvent = BusEvent()
            busEvent.msg = "sZhilan"
            EventBus.getDefault().post(busEvent)

        }

        // Each question-mark icon shows its explanation for 3000 ms, then hides it only if the
        // hosting activity is not finishing.
        binding.wenhao.setOnClickListener {
            binding.tvDelayTitle2.visibility=View.VISIBLE
            binding.wenhao.postDelayed({
                if((context as? Activity)?.isFinishing == false){
                    binding.tvDelayTitle2.visibility=View.GONE
                }
            },3000)
        }
        binding.wenhao2.setOnClickListener {
            binding.tvTitle2.visibility=View.VISIBLE
            binding.wenhao2.postDelayed({
                if((context as? Activity)?.isFinishing == false){
                    binding.tvTitle2.visibility=View.GONE
                }
            },3000)
        }

        // Each switch listener persists the value through storeSetting and then tells the callback
        // which item changed, so the callback can reread it with getSetting.
        binding.cbHuyanmode.setOnCheckedChangeListener { buttonView, isChecked ->
            storeSetting(SettingItem.PROTECTOREYEMODE, isChecked)
            callback?.onSettingChange(SettingItem.PROTECTOREYEMODE)
        }

        binding.cbGendeng.setOnCheckedChangeListener { buttonView, isChecked ->
            storeSetting(SettingItem.GENDENG, isChecked)
            callback?.onSettingChange(SettingItem.GENDENG)
        }
        binding.cbKakaTishi.setOnCheckedChangeListener { buttonView, isChecked ->
            storeSetting(SettingItem.KAKATIP, isChecked)
            callback?.onSettingChange(SettingItem.KAKATIP)

        }
        // This call runs before the Yanyin listener is attached. The Yanyin state is never stored
        // in Hawk; the checkbox is updated by the Ble event in onEventMainThread.
        pianoUtilSet.getYanyin()
        binding.cbYanyin.setOnCheckedChangeListener { buttonView, isChecked ->
            pianoUtilSet.setYanyin(isChecked)
        }
        // After storing, the rainbow switch also sends 1 or 0 to the device.
        binding.cbAnimRainbow.setOnCheckedChangeListener { buttonView, isChecked ->
            storeSetting(SettingItem.RAINBOW, isChecked)
            pianoUtilSet.sendRainBowSwitch(if (isChecked) 1 else 0)
            callback?.onSettingChange(SettingItem.RAINBOW)

        }
        // These listeners mirror the rows revealed in onCreateView. ADVANCEMENT gets no
        // mode-specific listener.
        if (modetype == ModelType.BASICS.ordinal) {


            binding.cbCuoyinTishi.setOnCheckedChangeListener { buttonView, isChecked ->
                storeSetting(SettingItem.WRONGKEYTIP, isChecked)
                callback?.onSettingChange(SettingItem.WRONGKEYTIP)

            }

        } else if (modetype == ModelType.PLAYSING.ordinal) {


            binding.cbCuoyinTishi.setOnCheckedChangeListener { buttonView, isChecked ->
                storeSetting(SettingItem.WRONGKEYTIP, isChecked)
                callback?.onSettingChange(SettingItem.WRONGKEYTIP)

            }


        } else if (modetype == ModelType.ADVANCEMENT.ordinal) {


        } else if (modetype == ModelType.APPRAISAL.ordinal) {



            binding.cbAutostop.setOnCheckedChangeListener { buttonView, isChecked ->
                storeSetting(SettingItem.AUTOFINISHED, isChecked)
                callback?.onSettingChange(SettingItem.AUTOFINISHED)

            }



        }


        // Restores the delay value shown beside the delay row, defaulting to 0.
        delayTime = Hawk.get<Int>("delayTime",0)
        binding.txDelay.text = delayTime.toString()
        binding.sDelay.setOnClickListener{

            showPop()
        }
        // The saved type is restored before rgDelay gets its listener, so restoring it does not
        // reset delayTime to 0. The default type is 2.
        when (Hawk.get<Int>("delayType",2)) {
            0 -> binding.rb0.isChecked = true
            1 -> binding.rb1.isChecked = true
            2 -> binding.rb2.isChecked = true
            3 -> binding.rb3.isChecked = true
            4 -> binding.rb4.isChecked = true
        }
        // Any delay-type change zeroes the stored and shown delay, then records the new type as a
        // value from 0 to 4.
        binding.rgDelay.setOnCheckedChangeListener { group, checkedId ->
            Hawk.put("delayTime",0)
            binding.txDelay.text = "0"
            delayTime2 = 0
            delayTime = 0
            when (checkedId) {
                R.id.rb_0 -> {Hawk.put("delayType",0)}
                R.id.rb_1 -> {Hawk.put("delayType",1)}
                R.id.rb_2 -> {Hawk.put("delayType",2)}
                R.id.rb_3 -> {Hawk.put("delayType",3)}
                R.id.rb_4 -> {Hawk.put("delayType",4)}

            }
        }


        // The saved yidiao type is honoured only on A1Plus light bars; otherwise the change button
        // is checked as type 2. It is read before the listener is attached, so restoring it writes
        // nothing.
        when (if (GlobalUtils.isA1PlusDengTiao) Hawk.get<Int>("yidiaoType",2) else 2) {
            1 -> binding.rbChangeless.isChecked = true
            2 -> binding.rbChange.isChecked = true

        }
        binding.rgYidiao.setOnCheckedChangeListener { group, checkedId ->
            Hawk.put("yidiaoType",1)
            when (checkedId) {
                R.id.rb_change -> {Hawk.put("yidiaoType",2)}
                R.id.rb_changeless -> {Hawk.put("yidiaoType",1)}

            }
        }
    }


    /**
     * Builds a new popup on every call, holding a horizontal list of mOptionsItems2. Picking an
     * item stores it as delayTime in Hawk, shows it on screen and closes the popup.
     */
    private fun showPop() {
        speedPopUtils = PopUtils(context, R.layout.layout_speed)
        speedPopUtils?.rootView?.setOnClickListener {
            speedPopUtils?.dismiss()
        }
        val view = speedPopUtils?.getView(R.id.list) as RecyclerView?
        view?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val speedAdapter = SpeedAdapter(context, mOptionsItems2, R.layout.item_speed)
        speedAdapter.setChoseBean(delayTime)
        // Scrolls so the current value sits about two places in. For example, delayTime 100 is
        // index 5 and scrolls to 3, index 2 scrolls to 1, and indexes 0 and 1 scroll to
        // themselves. A value not in the list triggers no scroll.
        for (i in 0 until mOptionsItems2.size){
            if(mOptionsItems2[i] == delayTime){
                if(i-2 > 0)
                    view?.scrollToPosition(i-2)
                else if(i-1 > 0)
                    view?.scrollToPosition(i-1)
                else
                    view?.scrollToPosition(i)
            }
        }
        view?.adapter = speedAdapter
        speedAdapter.setOnItemClickListener { position ->
            delayTime = mOptionsItems2[position]
            Hawk.put("delayTime",delayTime)
            speedAdapter.setChoseBean(delayTime)
            binding.txDelay.text = "$delayTime"
            speedPopUtils?.dismiss()
        }
        speedPopUtils?.setOnDismissListener {

        }
        // Anchors the popup below txDelay, shifted left by size170 and up by size70.
        speedPopUtils?.showAsDropDown(binding.txDelay,-requireContext().resources.getDimensionPixelOffset(R.dimen.size170),
            -requireContext().resources.getDimensionPixelOffset(R.dimen.size70))


    }

    /**
     * Set only by newInstance. Every call on it is null-safe, so without it the switches are still
     * stored but no one is notified.
     */
    private var callback: OnSwitchSettingCallBack? = null

    /**
     * KAKATIP, PROTECTOREYEMODE and RAINBOW share one key across all modes. The others get the
     * mode ordinal as a prefix, so WRONGKEYTIP in BASICS becomes 0_WRONGKEYTIP.
     */
    private fun storeSetting(item: SettingItem, value: Boolean) {
        if (item == SettingItem.KAKATIP || item == SettingItem.PROTECTOREYEMODE || item == SettingItem.RAINBOW) {
            Hawk.put(item.name, value)
        } else {
            Hawk.put("${modetype}_${item.name}", value)
        }
    }

    fun interface OnSwitchSettingCallBack {
        fun onSettingChange(item: SettingItem)
    }

    companion object {
        val ARG_MODETYPE = "modetype"

        /**
         * Passes the mode as its ordinal, which onCreateView reads back through ARG_MODETYPE.
         */
        fun newInstance(type: ModelType, callback: OnSwitchSettingCallBack) = AISettingsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_MODETYPE, type.ordinal)
            }
            this.callback = callback
        }

        /**
         * Reads with the same key scheme as storeSetting. When nothing is stored, KAKATIP and
         * WRONGKEYTIP default to true except in PLAYSING, GENDENG defaults to false, and
         * PROTECTOREYEMODE, RAINBOW and AUTOFINISHED default to true.
         */
        fun getSetting(modetype: Int, item: SettingItem) = if (item == SettingItem.KAKATIP) {
            Hawk.get(item.name, modetype != ModelType.PLAYSING.ordinal)
        } else {
            if (item == SettingItem.PROTECTOREYEMODE) {
                Hawk.get<Boolean>(item.name, true)
            } else {
                if (item == SettingItem.GENDENG) {
                    Hawk.get<Boolean>("${modetype}_${item.name}", false)
                } else {
                    if (item == SettingItem.RAINBOW) {
                        Hawk.get<Boolean>(item.name, true)
                    } else {
                        if (item == SettingItem.WRONGKEYTIP) {
                            Hawk.get<Boolean>("${modetype}_${item.name}", modetype != ModelType.PLAYSING.ordinal)

                        } else {
                            Hawk.get<Boolean>("${modetype}_${item.name}", true)
                        }
                    }
                }
            }
        }

        enum class SettingItem {
            PROTECTOREYEMODE,
            WRONGKEYTIP,
            KAKATIP,
            AUTOFINISHED,
            RAINBOW,
            GENDENG //灯条灯光
        }

        /**
         * These ordinals (BASICS 0 to PLAYSING 3) are what travels in the arguments and prefixes
         * the keys, so reordering the entries changes which stored values each mode sees.
         */
        enum class ModelType {
            BASICS,
            ADVANCEMENT,
            APPRAISAL,
            PLAYSING
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent) {
        // Takes the text after the first F00F05 marker and parses its first two characters as a
        // decimal number. For example, "aaf00f0501" uppercased splits into "AA" and "01", giving 1
        // and a checked Yanyin. Data without the marker changes nothing.
        if ("Ble" == event.msg) {
            val msg = event.data.toString().uppercase()
            val list = if (msg.contains("F00F05"))msg.split("F00F05".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()else null

            if (list?.size?:0>1){
                val substring = list!![1].substring(0, 2)
                val yanyin = substring.toInt()
                activity?.runOnUiThread {
                    // Changing isChecked here fires the Yanyin listener, which calls setYanyin
                    // whenever the state actually changes.
                    binding.cbYanyin.isChecked = yanyin == 1
                }

            }



        }

    }

    /**
     * 连接状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        // After a connection change, waits 1500 ms before rechecking the device flags for the
        // rainbow row, and skips the update if the activity is finishing.
        if ("CONNECTED_CHANGE" == event) {
            Handler().postDelayed({if((context as? Activity)?.isFinishing == false)
                binding.sAnimRainbow.visibility =
                    if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) View.VISIBLE else View.GONE
            },1500)
        }
    }
}

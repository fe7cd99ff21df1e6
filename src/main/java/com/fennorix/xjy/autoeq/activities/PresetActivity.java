/*
 * Picks a preset from SingleModel's curve presets and sends it over SendReceive, either to save
 * the current bands under a name or to select it, depending on SingleModel.isSavePreset.
 * selectPreset records the chosen row and shows its name. OK sends the frame only if a row was
 * chosen and then closes; cancel just closes.
 */
package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.PresetAdapter;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.databinding.PresetActivityLayoutBinding;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class PresetActivity extends BaseActivity {

    public PresetActivityLayoutBinding binding;
    /**
     * -1 means nothing has been chosen, so OK only closes the screen.
     */
    public int selectedIndex = -1;
    /**
     * Preset frame, laid out as SendReceive reads command 3/2: byte 4 is 0 to save the current bands
     * under the name in bytes 6-21, 1 to select the preset; byte 5 is the preset number (id + 1).
     */
    public final byte[] header = new byte[]{-22, 23, 3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.preset_activity_layout);
        binding.setIsPresetSave(SingleModel.getInstance().isSavePreset());
        PresetAdapter presetAdapter = new PresetAdapter(SingleModel.getInstance().getCurvePresetModels());
        binding.setAdapter(presetAdapter);
        binding.presetList.setLayoutManager(new LinearLayoutManager(this));
        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex >= 0) {
                    sendPreset();
                }
                finish();
            }
        });
        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.preMoreBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.presetList.setVisibility(
                        binding.preMoreBt.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows the picked preset; OK acts on it.
     */
    public final void selectPreset(int id) {
        selectedIndex = id;
        // sendPreset reads this text field when OK is pressed, not the stored preset name.
        binding.presetName.setText(SingleModel.getInstance().getCurvePresetModels().get(id).getPresetName());
    }

    private void sendPreset() {
        boolean save = SingleModel.getInstance().isSavePreset();
        header[4] = (byte) (save ? 0 : 1);
        // Preset numbers start at 1: row 0 is sent as 1.
        header[5] = (byte) (selectedIndex + 1);
        String name = binding.presetName.getText().toString();
        for (int i = 6; i < 22; i++) {
            // In save mode the first 16 characters go in as their low 8 bits and the rest are
            // zero: "Rock" fills bytes 6-9 and zeroes 10-21; select mode zeroes all 16.
            header[i] = save && i - 6 < name.length() ? (byte) name.charAt(i - 6) : 0;
        }
        // Computed last, after every other byte is written; because bytes 4-22 are rewritten on
        // each send, nothing is left over from an earlier send.
        header[22] = SingleModel.checkSum(header, 1);
        SendReceive.getInstance().sendData(header);
    }
}

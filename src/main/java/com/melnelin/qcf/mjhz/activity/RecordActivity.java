/*
 * Edits one day's record in a LitePal table of SymptomBean rows: flow, leucorrhea, mood, symptoms,
 * sex, medicines and free-text notes. initView reads the date and a period flag from the launching
 * intent, shows or hides the flow row and an ad banner, then queries rows stored for that date.
 * With no row it fills every option row unselected; otherwise it marks the options that match the
 * first stored row and seeds the activity's selection fields from it. Each category is a
 * horizontal RecyclerView whose adapter gets this activity through a select listener. The save
 * button in onViewClicked reads those selection fields and the notes box, then deletes, inserts or
 * replaces the date's row, sets a result code and finishes.
 */
package com.melnelin.qcf.mjhz.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.SymptomBean;
import com.melnelin.qcf.mjhz.widget.LightningView;

import app.adapter.MedicineAdapter;
import app.adapter.OptionAdapter;
import app.dialog.LoadingDialog;
import app.listener.FlowSelectListener;
import app.listener.LeucorrheaSelectListener;
import app.listener.MedicineSelectListener;
import app.listener.MoodSelectListener;
import app.listener.SexSelectListener;
import app.listener.SymptomSelectListener;
import app.model.SettingItem;
import app.privacy.DateUtils;
import app.privacy.StoragePaths;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RecordActivity extends BaseActivity {
    /**
     * Wrapper around the banner; initView sets it VISIBLE or GONE, and the close-ad click hides it
     * again without leaving the screen.
     */
    @BindView(R.id.cl_banner)
    public ConstraintLayout cl_banner;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;

    /**
     * Host view that BFYAdMethod.showBannerAd is given to place the banner in.
     */
    @BindView(R.id.banner_container)
    public FrameLayout container;

    /**
     * Notes typed by the user; save treats its text as empty when it equals "", and initView
     * restores stored notes only when they are neither null nor "".
     */
    @BindView(R.id.et_record_notes)
    public EditText et_record_notes;
    /**
     * Each category row is a RecyclerView that receives a horizontal LinearLayoutManager and its
     * adapter in initView.
     */
    @BindView(R.id.flow_recyclerview)
    public RecyclerView flow_recyclerview;

    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    @BindView(R.id.leucorrhea_recyclerview)
    public RecyclerView leucorrhea_recyclerview;

    /**
     * Whole flow section; shown only when the intent marks the date as a period day, though its
     * options are still built either way.
     */
    @BindView(R.id.ll_record_flow)
    public LinearLayout ll_record_flow;

    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.lv_light)
    public LightningView lv_light;
    @BindView(R.id.medicine_recyclerview)
    public RecyclerView medicine_recyclerview;
    @BindView(R.id.mood_recyclerview)
    public RecyclerView mood_recyclerview;
    @BindView(R.id.sex_recyclerview)
    public RecyclerView sex_recyclerview;

    @BindView(R.id.symptoms_recyclerview)
    public RecyclerView symptoms_recyclerview;

    /**
     * Header text, set from selectDate through DateUtils.formatDateWithMonth when the date extra
     * is present.
     */
    @BindView(R.id.tv_record_title)
    public TextView tv_record_title;
    /**
     * Option lists are filled once in initView in a fixed display order and handed to their
     * adapters; each SettingItem carries an icon resource in level, its label in note, and enabled
     * set when the stored record holds that label.
     */
    public List<SettingItem> flowOptions = new ArrayList<>();
    public OptionAdapter flowAdapter;
    public List<SettingItem> leucorrheaOptions = new ArrayList<>();
    public OptionAdapter leucorrheaAdapter;
    public List<SettingItem> medicineOptions = new ArrayList<>();
    /**
     * Medicines use MedicineAdapter, while every other category uses OptionAdapter.
     */
    public MedicineAdapter medicineAdapter;
    public List<SettingItem> moodOptions = new ArrayList<>();
    public OptionAdapter moodAdapter;
    public List<SettingItem> sexOptions = new ArrayList<>();
    public OptionAdapter sexAdapter;
    public List<SettingItem> symptomOptions = new ArrayList<>();
    public OptionAdapter symptomsAdapter;

    /**
     * True when a row for selectDate existed at load time; on save it picks delete-and-resave over
     * a plain insert.
     */
    public boolean hasRecord = false;
    /**
     * Defaults to true in initView when the intent lacks the extra, so a missing flag shows the
     * flow row.
     */
    public boolean isPeriod = false;
    /**
     * When a record exists this same list object becomes medicineAdapter.selected, so the adapter
     * and the save handler see one shared list.
     */
    public List<String> medicines = new ArrayList<>();
    /**
     * Key for every "date=?" query and delete; the "" start value is replaced by the intent extra,
     * which is null when the extra is missing.
     */
    public String selectDate = "";
    /**
     * Single-choice selections use "" for nothing chosen; the empty-record check on save compares
     * each of them with "".
     */
    public String flow = "";
    public String leucorrhea = "";
    public String mood = "";
    /**
     * Shared with symptomsAdapter.selected when a record exists; save writes this list straight
     * into the bean.
     */
    public List<String> symptoms = new ArrayList<>();
    public String sex = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the caller passed no date, which the title guard below
        // handles.
        this.selectDate = getIntent().getStringExtra("selectDate");
        // The default of true means a caller that omits the flag is treated as a period day.
        this.isPeriod = getIntent().getBooleanExtra("isPeriod", true);
        new LoadingDialog(this, R.style.loading_progress).messageView.setText("loading...");
        // Skipping the title on a null date avoids handing null to the date formatter.
        if (this.selectDate != null) {
            this.tv_record_title.setText(DateUtils.formatDateWithMonth(this.selectDate));
        }
        // Only visibility changes here; flow options are still created and seeded below, so a
        // stored flow still fills this.flow on a non-period day.
        if (this.isPeriod) {
            this.ll_record_flow.setVisibility(View.VISIBLE);
        } else {
            this.ll_record_flow.setVisibility(View.GONE);
        }
        // The banner shows only when all four hold: not pro, StoragePaths.recordBannerClosed
        // still false, shouldShowAd true, and today is not a free day. Once the close button sets
        // StoragePaths.recordBannerClosed, later screens skip the banner while that flag stays set.
        if (!AppSettings.getBoolean("isPro", false) && !StoragePaths.recordBannerClosed && DateUtils.shouldShowAd() && !DateUtils.isFreeDayToday()) {
            this.cl_banner.setVisibility(View.VISIBLE);
            // The banner loads into container using the ad server and the "adJson" parameter from
            // BFYConfig, with "" as the fallback value.
            BFYAdMethod.showBannerAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), this.container);
        } else {
            this.cl_banner.setVisibility(View.GONE);
        }
        // All rows whose date column equals selectDate are fetched, but only the first is ever
        // read; the list's size alone chooses between the blank branch and the seeded branch.
        List<SymptomBean> selectBeanList = DataSupport.where("date=?", this.selectDate).find(SymptomBean.class);
        // Blank branch: every option starts with enabled unset and no selection field is touched,
        // so all stay "" or empty, and the adapters' selected lists are not assigned; it returns
        // before the notes step.
        if (selectBeanList == null || selectBeanList.size() == 0) {
            SettingItem lightItem = new SettingItem();
            lightItem.level = R.mipmap.icon_flow_light;
            lightItem.note = "Light";
            this.flowOptions.add(lightItem);
            SettingItem mediumItem = new SettingItem();
            mediumItem.level = R.mipmap.icon_flow_medium;
            mediumItem.note = "Medium";
            this.flowOptions.add(mediumItem);
            SettingItem heavyItem = new SettingItem();
            heavyItem.level = R.mipmap.icon_flow_heavy;
            heavyItem.note = "Heavy";
            this.flowOptions.add(heavyItem);
            // One horizontal, non-reversed LinearLayoutManager is created per row, since a
            // RecyclerView cannot share a layout manager with another.
            LinearLayoutManager flowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.flow_recyclerview.setLayoutManager(flowLayoutManager);
            // The third constructor argument is true only for symptoms and medicines, the two
            // categories stored as lists, and false for flow, mood, leucorrhea and sex.
            this.flowAdapter = new OptionAdapter(this, this.flowOptions, false, new FlowSelectListener(this));
            this.flow_recyclerview.setAdapter(this.flowAdapter);
            SettingItem okItem = new SettingItem();
            okItem.level = R.mipmap.icon_mood_ok;
            okItem.note = "I'm   OK";
            this.moodOptions.add(okItem);
            SettingItem happyItem = new SettingItem();
            happyItem.level = R.mipmap.icon_mood_happy;
            happyItem.note = "Happy";
            this.moodOptions.add(happyItem);
            SettingItem angryItem = new SettingItem();
            angryItem.level = R.mipmap.icon_mood_angry;
            angryItem.note = "Angry";
            this.moodOptions.add(angryItem);
            SettingItem sadItem = new SettingItem();
            sadItem.level = R.mipmap.icon_mood_sad;
            sadItem.note = "Sad";
            this.moodOptions.add(sadItem);
            SettingItem worriedItem = new SettingItem();
            worriedItem.level = R.mipmap.icon_mood_worried;
            worriedItem.note = "Worried";
            this.moodOptions.add(worriedItem);
            LinearLayoutManager moodLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.mood_recyclerview.setLayoutManager(moodLayoutManager);
            this.moodAdapter = new OptionAdapter(this, this.moodOptions, false, new MoodSelectListener(this));
            this.mood_recyclerview.setAdapter(this.moodAdapter);
            SettingItem dryItem = new SettingItem();
            dryItem.level = R.mipmap.icon_dry;
            dryItem.note = "Dry";
            this.leucorrheaOptions.add(dryItem);
            SettingItem stickyItem = new SettingItem();
            stickyItem.level = R.mipmap.icon_sticky;
            stickyItem.note = "Sticky";
            this.leucorrheaOptions.add(stickyItem);
            SettingItem emulsionItem = new SettingItem();
            emulsionItem.level = R.mipmap.icon_emulsion;
            emulsionItem.note = "Emulsion";
            this.leucorrheaOptions.add(emulsionItem);
            SettingItem waterItem = new SettingItem();
            waterItem.level = R.mipmap.icon_water;
            waterItem.note = "Water";
            this.leucorrheaOptions.add(waterItem);
            SettingItem albumenItem = new SettingItem();
            albumenItem.level = R.mipmap.icon_albumen;
            albumenItem.note = "Albumen";
            this.leucorrheaOptions.add(albumenItem);
            LinearLayoutManager leucorrheaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.leucorrhea_recyclerview.setLayoutManager(leucorrheaLayoutManager);
            this.leucorrheaAdapter = new OptionAdapter(this, this.leucorrheaOptions, false, new LeucorrheaSelectListener(this));
            this.leucorrhea_recyclerview.setAdapter(this.leucorrheaAdapter);
            SettingItem fineItem = new SettingItem();
            fineItem.level = R.mipmap.icon_symptom_fine;
            fineItem.note = "Fine";
            this.symptomOptions.add(fineItem);
            SettingItem crampsItem = new SettingItem();
            crampsItem.level = R.mipmap.icon_symptom_cramps;
            crampsItem.note = "Cramps";
            this.symptomOptions.add(crampsItem);
            SettingItem tenderBreastsItem = new SettingItem();
            tenderBreastsItem.level = R.mipmap.icon_symptom_tender_breasts;
            // Like the mood label, this spaced label must match character for character in the
            // seeded branch's comparison.
            tenderBreastsItem.note = "Tender   Breasts";
            this.symptomOptions.add(tenderBreastsItem);
            SettingItem headacheItem = new SettingItem();
            headacheItem.level = R.mipmap.icon_symptom_headache;
            headacheItem.note = "Headache";
            this.symptomOptions.add(headacheItem);
            SettingItem acneItem = new SettingItem();
            acneItem.level = R.mipmap.icon_symptom_acne;
            acneItem.note = "Acne";
            this.symptomOptions.add(acneItem);
            SettingItem fatigueItem = new SettingItem();
            fatigueItem.level = R.mipmap.icon_symptom_fatigue;
            fatigueItem.note = "Fatigue";
            this.symptomOptions.add(fatigueItem);
            SettingItem diarrheaItem = new SettingItem();
            diarrheaItem.level = R.mipmap.icon_symptom_diarrhea;
            diarrheaItem.note = "Diarrhea";
            this.symptomOptions.add(diarrheaItem);
            SettingItem backAcheItem = new SettingItem();
            backAcheItem.level = R.mipmap.icon_symptom_backache;
            backAcheItem.note = "BackAche";
            this.symptomOptions.add(backAcheItem);
            SettingItem constipationItem = new SettingItem();
            constipationItem.level = R.mipmap.icon_symptom_constipation;
            constipationItem.note = "Constipation";
            this.symptomOptions.add(constipationItem);
            SettingItem insomniaItem = new SettingItem();
            insomniaItem.level = R.mipmap.icon_symptom_insomnia;
            insomniaItem.note = "Insomnia";
            this.symptomOptions.add(insomniaItem);
            SettingItem bloatingItem = new SettingItem();
            bloatingItem.level = R.mipmap.icon_symptom_bloating;
            bloatingItem.note = "Bloating";
            this.symptomOptions.add(bloatingItem);
            SettingItem nauseaItem = new SettingItem();
            nauseaItem.level = R.mipmap.icon_symptom_nausea;
            nauseaItem.note = "Nausea";
            this.symptomOptions.add(nauseaItem);
            LinearLayoutManager symptomsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.symptoms_recyclerview.setLayoutManager(symptomsLayoutManager);
            this.symptomsAdapter = new OptionAdapter(this, this.symptomOptions, true, new SymptomSelectListener(this));
            this.symptoms_recyclerview.setAdapter(this.symptomsAdapter);
            // Sex options pair the labels Once to Quintic with their own icon resources; the
            // label, not the icon, is what gets compared and stored.
            SettingItem onceItem = new SettingItem();
            onceItem.level = R.mipmap.icon_sex_no_sex;
            onceItem.note = "Once";
            this.sexOptions.add(onceItem);
            SettingItem twiceItem = new SettingItem();
            twiceItem.level = R.mipmap.icon_sex_protected;
            twiceItem.note = "Twice";
            this.sexOptions.add(twiceItem);
            SettingItem thriceItem = new SettingItem();
            thriceItem.level = R.mipmap.icon_sex_unprotected;
            thriceItem.note = "Thrice";
            this.sexOptions.add(thriceItem);
            SettingItem quarticItem = new SettingItem();
            quarticItem.level = R.mipmap.icon_sex_masturbation;
            quarticItem.note = "Quartic";
            this.sexOptions.add(quarticItem);
            SettingItem quinticItem = new SettingItem();
            quinticItem.level = R.mipmap.icon_sex_quintic;
            quinticItem.note = "Quintic";
            this.sexOptions.add(quinticItem);
            LinearLayoutManager sexLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.sex_recyclerview.setLayoutManager(sexLayoutManager);
            this.sexAdapter = new OptionAdapter(this, this.sexOptions, false, new SexSelectListener(this));
            this.sex_recyclerview.setAdapter(this.sexAdapter);
            SettingItem folicAcidItem = new SettingItem();
            folicAcidItem.level = R.mipmap.icon_folic_acid;
            // Medicine labels follow the same exact-match rule; "Folic   acid" is compared
            // verbatim when a record is reloaded.
            folicAcidItem.note = "Folic   acid";
            this.medicineOptions.add(folicAcidItem);
            SettingItem multidimensionalItem = new SettingItem();
            multidimensionalItem.level = R.mipmap.icon_multidimensional;
            multidimensionalItem.note = "Multidimensional";
            this.medicineOptions.add(multidimensionalItem);
            LinearLayoutManager medicineLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.medicine_recyclerview.setLayoutManager(medicineLayoutManager);
            // MedicineAdapter receives the same list and flag shape as OptionAdapter, plus a
            // MedicineSelectListener bound to this activity.
            this.medicineAdapter = new MedicineAdapter(this, this.medicineOptions, true, new MedicineSelectListener(this));
            this.medicine_recyclerview.setAdapter(this.medicineAdapter);
            // Reset explicitly before the early return, so a blank load always saves through the
            // insert branch.
            this.hasRecord = false;
            return;
        }
        // Seeded branch: from here each option is built as in the blank branch, but enabled is set
        // and the matching selection field filled when the stored row holds that label.
        this.hasRecord = true;
        // Rows after the first for the same date are ignored here, and the update path on save
        // deletes them all.
        SymptomBean symptomBean = selectBeanList.get(0);
        SettingItem lightItem = new SettingItem();
        lightItem.level = R.mipmap.icon_flow_light;
        lightItem.note = "Light";
        // Each flow option is compared in turn with the stored value; as that value is one string,
        // at most one item matches. Example: stored "Medium" leaves Light and Heavy unset, enables
        // Medium and sets this.flow to "Medium"; a stored "" matches nothing and this.flow stays
        // "".
        if (symptomBean.getFlow().equals("Light")) {
            lightItem.enabled = true;
            this.flow = "Light";
        }
        this.flowOptions.add(lightItem);
        SettingItem mediumItem = new SettingItem();
        mediumItem.level = R.mipmap.icon_flow_medium;
        mediumItem.note = "Medium";
        if (symptomBean.getFlow().equals("Medium")) {
            mediumItem.enabled = true;
            this.flow = "Medium";
        }
        this.flowOptions.add(mediumItem);
        SettingItem heavyItem = new SettingItem();
        heavyItem.level = R.mipmap.icon_flow_heavy;
        heavyItem.note = "Heavy";
        if (symptomBean.getFlow().equals("Heavy")) {
            heavyItem.enabled = true;
            this.flow = "Heavy";
        }
        this.flowOptions.add(heavyItem);
        // The adapter is created only after all three items are added, so it starts with the
        // complete list and their enabled states.
        LinearLayoutManager flowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.flow_recyclerview.setLayoutManager(flowLayoutManager);
        this.flowAdapter = new OptionAdapter(this, this.flowOptions, false, new FlowSelectListener(this));
        this.flow_recyclerview.setAdapter(this.flowAdapter);
        // The per-category bean variables below are aliases of the same first row, not copies.
        SymptomBean leucorrheaBean = symptomBean;
        SettingItem dryItem = new SettingItem();
        dryItem.level = R.mipmap.icon_dry;
        dryItem.note = "Dry";
        // Leucorrhea follows the flow pattern: at most one match, copied into this.leucorrhea.
        if (leucorrheaBean.getLeucorrhea().equals("Dry")) {
            dryItem.enabled = true;
            this.leucorrhea = "Dry";
        }
        this.leucorrheaOptions.add(dryItem);
        SettingItem stickyItem = new SettingItem();
        stickyItem.level = R.mipmap.icon_sticky;
        stickyItem.note = "Sticky";
        if (leucorrheaBean.getLeucorrhea().equals("Sticky")) {
            stickyItem.enabled = true;
            this.leucorrhea = "Sticky";
        }
        this.leucorrheaOptions.add(stickyItem);
        SettingItem emulsionItem = new SettingItem();
        emulsionItem.level = R.mipmap.icon_emulsion;
        emulsionItem.note = "Emulsion";
        if (leucorrheaBean.getLeucorrhea().equals("Emulsion")) {
            emulsionItem.enabled = true;
            this.leucorrhea = "Emulsion";
        }
        this.leucorrheaOptions.add(emulsionItem);
        SettingItem waterItem = new SettingItem();
        waterItem.level = R.mipmap.icon_water;
        waterItem.note = "Water";
        if (leucorrheaBean.getLeucorrhea().equals("Water")) {
            waterItem.enabled = true;
            this.leucorrhea = "Water";
        }
        this.leucorrheaOptions.add(waterItem);
        SettingItem albumenItem = new SettingItem();
        albumenItem.level = R.mipmap.icon_albumen;
        albumenItem.note = "Albumen";
        if (leucorrheaBean.getLeucorrhea().equals("Albumen")) {
            albumenItem.enabled = true;
            this.leucorrhea = "Albumen";
        }
        this.leucorrheaOptions.add(albumenItem);
        LinearLayoutManager leucorrheaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.leucorrhea_recyclerview.setLayoutManager(leucorrheaLayoutManager);
        this.leucorrheaAdapter = new OptionAdapter(this, this.leucorrheaOptions, false, new LeucorrheaSelectListener(this));
        this.leucorrhea_recyclerview.setAdapter(this.leucorrheaAdapter);
        // In this branch leucorrhea is set up before mood, unlike the blank branch; each row has
        // its own RecyclerView, so the order of setup does not change what is displayed.
        SymptomBean moodBean = symptomBean;
        SettingItem okItem = new SettingItem();
        okItem.level = R.mipmap.icon_mood_ok;
        okItem.note = "I'm   OK";
        // The comparison uses the same three-space label that the blank branch creates.
        if (moodBean.getMood().equals("I'm   OK")) {
            okItem.enabled = true;
            this.mood = "I'm   OK";
        }
        this.moodOptions.add(okItem);
        SettingItem happyItem = new SettingItem();
        happyItem.level = R.mipmap.icon_mood_happy;
        happyItem.note = "Happy";
        if (moodBean.getMood().equals("Happy")) {
            happyItem.enabled = true;
            this.mood = "Happy";
        }
        this.moodOptions.add(happyItem);
        SettingItem angryItem = new SettingItem();
        angryItem.level = R.mipmap.icon_mood_angry;
        angryItem.note = "Angry";
        if (moodBean.getMood().equals("Angry")) {
            angryItem.enabled = true;
            this.mood = "Angry";
        }
        this.moodOptions.add(angryItem);
        SettingItem sadItem = new SettingItem();
        sadItem.level = R.mipmap.icon_mood_sad;
        sadItem.note = "Sad";
        if (moodBean.getMood().equals("Sad")) {
            sadItem.enabled = true;
            this.mood = "Sad";
        }
        this.moodOptions.add(sadItem);
        SettingItem worriedItem = new SettingItem();
        worriedItem.level = R.mipmap.icon_mood_worried;
        worriedItem.note = "Worried";
        if (moodBean.getMood().equals("Worried")) {
            worriedItem.enabled = true;
            this.mood = "Worried";
        }
        this.moodOptions.add(worriedItem);
        LinearLayoutManager moodLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mood_recyclerview.setLayoutManager(moodLayoutManager);
        this.moodAdapter = new OptionAdapter(this, this.moodOptions, false, new MoodSelectListener(this));
        this.mood_recyclerview.setAdapter(this.moodAdapter);
        SymptomBean symptomsBean = symptomBean;
        SettingItem fineItem = new SettingItem();
        fineItem.level = R.mipmap.icon_symptom_fine;
        fineItem.note = "Fine";
        // Each symptom option scans the whole stored list and adds its label once per matching
        // entry. Example: stored ["Acne","Cramps"] yields this.symptoms ["Cramps","Acne"],
        // following option order rather than stored order; a stored label that matches no option
        // is dropped, and a null list leaves every symptom unselected.
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Fine")) {
                    fineItem.enabled = true;
                    this.symptoms.add("Fine");
                }
            }
        }
        this.symptomOptions.add(fineItem);
        SettingItem crampsItem = new SettingItem();
        crampsItem.level = R.mipmap.icon_symptom_cramps;
        crampsItem.note = "Cramps";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Cramps")) {
                    crampsItem.enabled = true;
                    this.symptoms.add("Cramps");
                }
            }
        }
        this.symptomOptions.add(crampsItem);
        SettingItem tenderBreastsItem = new SettingItem();
        tenderBreastsItem.level = R.mipmap.icon_symptom_tender_breasts;
        tenderBreastsItem.note = "Tender   Breasts";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Tender   Breasts")) {
                    tenderBreastsItem.enabled = true;
                    this.symptoms.add("Tender   Breasts");
                }
            }
        }
        this.symptomOptions.add(tenderBreastsItem);
        SettingItem headacheItem = new SettingItem();
        headacheItem.level = R.mipmap.icon_symptom_headache;
        headacheItem.note = "Headache";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Headache")) {
                    headacheItem.enabled = true;
                    this.symptoms.add("Headache");
                }
            }
        }
        this.symptomOptions.add(headacheItem);
        SettingItem acneItem = new SettingItem();
        acneItem.level = R.mipmap.icon_symptom_acne;
        acneItem.note = "Acne";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Acne")) {
                    acneItem.enabled = true;
                    this.symptoms.add("Acne");
                }
            }
        }
        this.symptomOptions.add(acneItem);
        SettingItem fatigueItem = new SettingItem();
        fatigueItem.level = R.mipmap.icon_symptom_fatigue;
        fatigueItem.note = "Fatigue";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Fatigue")) {
                    fatigueItem.enabled = true;
                    this.symptoms.add("Fatigue");
                }
            }
        }
        this.symptomOptions.add(fatigueItem);
        SettingItem diarrheaItem = new SettingItem();
        diarrheaItem.level = R.mipmap.icon_symptom_diarrhea;
        diarrheaItem.note = "Diarrhea";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Diarrhea")) {
                    diarrheaItem.enabled = true;
                    this.symptoms.add("Diarrhea");
                }
            }
        }
        this.symptomOptions.add(diarrheaItem);
        SettingItem backAcheItem = new SettingItem();
        backAcheItem.level = R.mipmap.icon_symptom_backache;
        backAcheItem.note = "BackAche";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("BackAche")) {
                    backAcheItem.enabled = true;
                    this.symptoms.add("BackAche");
                }
            }
        }
        this.symptomOptions.add(backAcheItem);
        SettingItem constipationItem = new SettingItem();
        constipationItem.level = R.mipmap.icon_symptom_constipation;
        constipationItem.note = "Constipation";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Constipation")) {
                    constipationItem.enabled = true;
                    this.symptoms.add("Constipation");
                }
            }
        }
        this.symptomOptions.add(constipationItem);
        SettingItem insomniaItem = new SettingItem();
        insomniaItem.level = R.mipmap.icon_symptom_insomnia;
        insomniaItem.note = "Insomnia";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Insomnia")) {
                    insomniaItem.enabled = true;
                    this.symptoms.add("Insomnia");
                }
            }
        }
        this.symptomOptions.add(insomniaItem);
        SettingItem bloatingItem = new SettingItem();
        bloatingItem.level = R.mipmap.icon_symptom_bloating;
        bloatingItem.note = "Bloating";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Bloating")) {
                    bloatingItem.enabled = true;
                    this.symptoms.add("Bloating");
                }
            }
        }
        this.symptomOptions.add(bloatingItem);
        SettingItem nauseaItem = new SettingItem();
        nauseaItem.level = R.mipmap.icon_symptom_nausea;
        nauseaItem.note = "Nausea";
        if (symptomsBean.getSymptoms() != null) {
            for (int i = 0; i < symptomsBean.getSymptoms().size(); i++) {
                if (symptomsBean.getSymptoms().get(i).equals("Nausea")) {
                    nauseaItem.enabled = true;
                    this.symptoms.add("Nausea");
                }
            }
        }
        this.symptomOptions.add(nauseaItem);
        LinearLayoutManager symptomsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.symptoms_recyclerview.setLayoutManager(symptomsLayoutManager);
        this.symptomsAdapter = new OptionAdapter(this, this.symptomOptions, true, new SymptomSelectListener(this));
        // Assigning the activity's list rather than a copy means changes the adapter makes through
        // selected are the ones save writes; the blank branch skips this assignment.
        this.symptomsAdapter.selected = this.symptoms;
        this.symptoms_recyclerview.setAdapter(this.symptomsAdapter);
        SymptomBean medicineBean = symptomBean;
        SettingItem folicAcidItem = new SettingItem();
        folicAcidItem.level = R.mipmap.icon_folic_acid;
        folicAcidItem.note = "Folic   acid";
        // Medicines are rebuilt the same way as symptoms: one add per matching stored entry, in
        // option order, with a null stored list leaving both options unselected.
        if (medicineBean.getMedicines() != null) {
            for (int i = 0; i < medicineBean.getMedicines().size(); i++) {
                if (medicineBean.getMedicines().get(i).equals("Folic   acid")) {
                    folicAcidItem.enabled = true;
                    this.medicines.add("Folic   acid");
                }
            }
        }
        this.medicineOptions.add(folicAcidItem);
        SettingItem multidimensionalItem = new SettingItem();
        multidimensionalItem.level = R.mipmap.icon_multidimensional;
        multidimensionalItem.note = "Multidimensional";
        if (medicineBean.getMedicines() != null) {
            for (int i = 0; i < medicineBean.getMedicines().size(); i++) {
                if (medicineBean.getMedicines().get(i).equals("Multidimensional")) {
                    multidimensionalItem.enabled = true;
                    this.medicines.add("Multidimensional");
                }
            }
        }
        this.medicineOptions.add(multidimensionalItem);
        LinearLayoutManager medicineLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.medicine_recyclerview.setLayoutManager(medicineLayoutManager);
        this.medicineAdapter = new MedicineAdapter(this, this.medicineOptions, true, new MedicineSelectListener(this));
        // Same sharing as for symptoms: medicineAdapter.selected and this.medicines are one list
        // object.
        this.medicineAdapter.selected = this.medicines;
        this.medicine_recyclerview.setAdapter(this.medicineAdapter);
        SymptomBean sexBean = symptomBean;
        SettingItem onceItem = new SettingItem();
        onceItem.level = R.mipmap.icon_sex_no_sex;
        onceItem.note = "Once";
        // Sex is single-choice like flow, so at most one of the five labels matches and this.sex
        // takes that label.
        if (sexBean.getSex().equals("Once")) {
            onceItem.enabled = true;
            this.sex = "Once";
        }
        this.sexOptions.add(onceItem);
        SettingItem twiceItem = new SettingItem();
        twiceItem.level = R.mipmap.icon_sex_protected;
        twiceItem.note = "Twice";
        if (sexBean.getSex().equals("Twice")) {
            twiceItem.enabled = true;
            this.sex = "Twice";
        }
        this.sexOptions.add(twiceItem);
        SettingItem thriceItem = new SettingItem();
        thriceItem.level = R.mipmap.icon_sex_unprotected;
        thriceItem.note = "Thrice";
        if (sexBean.getSex().equals("Thrice")) {
            thriceItem.enabled = true;
            this.sex = "Thrice";
        }
        this.sexOptions.add(thriceItem);
        SettingItem quarticItem = new SettingItem();
        quarticItem.level = R.mipmap.icon_sex_masturbation;
        quarticItem.note = "Quartic";
        if (sexBean.getSex().equals("Quartic")) {
            quarticItem.enabled = true;
            this.sex = "Quartic";
        }
        this.sexOptions.add(quarticItem);
        SettingItem quinticItem = new SettingItem();
        quinticItem.level = R.mipmap.icon_sex_quintic;
        quinticItem.note = "Quintic";
        if (sexBean.getSex().equals("Quintic")) {
            quinticItem.enabled = true;
            this.sex = "Quintic";
        }
        this.sexOptions.add(quinticItem);
        LinearLayoutManager sexLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.sex_recyclerview.setLayoutManager(sexLayoutManager);
        this.sexAdapter = new OptionAdapter(this, this.sexOptions, false, new SexSelectListener(this));
        this.sex_recyclerview.setAdapter(this.sexAdapter);
        // Notes are restored only in the seeded branch and only when non-null and non-empty;
        // otherwise the box keeps its layout default.
        if (selectBeanList.get(0).getNotes() != null && !"".equals(selectBeanList.get(0).getNotes())) {
            this.et_record_notes.setText(selectBeanList.get(0).getNotes());
        }
    }

    /**
     * getLayoutId returns the layout for this screen and, as a side step, sets the window's
     * soft-input mode.
     */
    @Override
    public int getLayoutId() {
        // SOFT_INPUT_ADJUST_PAN makes the window pan rather than resize when the keyboard opens,
        // which keeps a focused notes field in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BFYAdMethod.onDestroy();
    }

    @OnClick({R.id.iv_record_back, R.id.rl_record_save, R.id.iv_close_ad})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The close-ad id is handled first in the else branch at the bottom, so everything inside
        // this block concerns leaving the screen.
        if (id != R.id.iv_close_ad) {
            if (id == R.id.iv_record_back) {
                // Back writes nothing and reports 102, the same code used after saving a new
                // record.
                setResult(102);
            } else if (id == R.id.rl_record_save) {
                // A record counts as empty only when all four single-choice strings are "", the
                // notes text is "", and both lists are null or empty. Example: a lone mood of
                // "Happy" with nothing else fails this check, so the save goes on to the insert or
                // update branch.
                if (this.leucorrhea.equals("") && this.flow.equals("") && this.mood.equals("") && this.sex.equals("")
                        && this.et_record_notes.getText().toString().equals("")
                        && (this.symptoms == null || this.symptoms.size() == 0)
                        && (this.medicines == null || this.medicines.size() == 0)) {
                    // Nothing entered: drop any stored record for this date
                    Log.e("1904", "===null===");
                    // Deleting by date clears every row for selectDate and does nothing when none
                    // exist, so an empty save on a blank date still reports 103.
                    DataSupport.deleteAll(SymptomBean.class, "date=?", this.selectDate);
                    setResult(103);
                } else if (!this.hasRecord) {
                    SymptomBean symptomBean = new SymptomBean();
                    symptomBean.setDate(this.selectDate);
                    if (this.isPeriod) {
                        symptomBean.setPeriod(true);
                    } else {
                        symptomBean.setPeriod(false);
                    }
                    // Here flow is stored exactly as held, whereas the update branch forces it to
                    // "" on non-period days.
                    symptomBean.setFlow(this.flow);
                    symptomBean.setMood(this.mood);
                    symptomBean.setSymptoms(this.symptoms);
                    symptomBean.setLeucorrhea(this.leucorrhea);
                    symptomBean.setMedicines(this.medicines);
                    symptomBean.setSex(this.sex);
                    symptomBean.setNotes(this.et_record_notes.getText().toString());
                    // LitePal's save() writes the bean as a new row; the result code 102 then
                    // tells the caller which path ran.
                    symptomBean.save();
                    setResult(102);
                } else {
                    Log.e("1904", "===update===");
                    // The old rows must be deleted before the new bean is saved; reversing the two
                    // steps would let this delete remove the fresh row too, since it matches the
                    // same date.
                    DataSupport.deleteAll(SymptomBean.class, "date=?", this.selectDate);
                    SymptomBean symptomBean2 = new SymptomBean();
                    symptomBean2.setDate(this.selectDate);
                    // On a non-period day the flow is blanked even when the stored record had one,
                    // so reopening such a date always shows no flow selected.
                    if (this.isPeriod) {
                        symptomBean2.setFlow(this.flow);
                        symptomBean2.setPeriod(true);
                    } else {
                        symptomBean2.setFlow("");
                        symptomBean2.setPeriod(false);
                    }
                    symptomBean2.setMood(this.mood);
                    symptomBean2.setLeucorrhea(this.leucorrhea);
                    symptomBean2.setMedicines(this.medicines);
                    // The shared symptoms and medicines lists are passed straight to the bean, so
                    // whatever the adapters last put in them is what gets stored.
                    symptomBean2.setSymptoms(this.symptoms);
                    symptomBean2.setSex(this.sex);
                    symptomBean2.setNotes(this.et_record_notes.getText().toString());
                    symptomBean2.save();
                    // An update reports 103, the same code as the empty-record delete, so the
                    // caller cannot tell those two apart by code alone.
                    setResult(103);
                }
            } else {
                // A clicked id outside the three handled ones returns here, before finish() can
                // run.
                return;
            }
            // Reached after back and after each of the three save paths, closing the screen once
            // the result code is set.
            finish();
        } else {
            // Closing the ad hides the banner for this screen and sets
            // StoragePaths.recordBannerClosed, which initView checks before showing the banner
            // again.
            this.cl_banner.setVisibility(View.GONE);
            StoragePaths.recordBannerClosed = true;
        }
    }
}

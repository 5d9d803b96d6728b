/*
 * Binds each sponsored app to a row showing its name, description, icon and an action label. A row
 * tap either launches the installed app or opens its link, then reports the tap to the ad server.
 * The list passed in is held by reference and read by position at bind and click time. Hit reports
 * read the static appidMain, which FullscreenAdActivity fills through setAppIdMain before setting
 * the adapter.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoswahilitranslator.R;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdAdapter extends RecyclerView.Adapter<NativeAdAdapter.AdViewHolder> {


    private List<AdModelResponse.CustomAdsAppItem> items;
    private Context contextI;
    /**
     * Shared by every adapter instance and null until setAppIdMain runs; increaseHitCount sends it
     * as app_id.
     */
    public static String appidMain;


    NativeAdAdapter(List<AdModelResponse.CustomAdsAppItem> items, Context contextI) {
        this.items = items;
        this.contextI = contextI;
    }


    /**
     * Returns the package's enabled flag, so a package that is installed but disabled also counts
     * as not installed; a missing package raises NameNotFoundException, which maps to false.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(uri, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return false;

    }


    /**
     * Posts {"app_id": appidMain, "request_id": id} as a JSON body through Retrofit's enqueue, so
     * the request runs off the calling thread and its response or failure is only logged.
     */
    private void increaseHitCount(String id) {

        try {
            JSONObject json_ = new JSONObject();

            // JSONObject.put with a null value removes the key, so if setAppIdMain was never
            // called the body carries only request_id.
            json_.put("app_id", appidMain);
            json_.put("request_id", id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_.toString());
            retrofit2.Call<JsonElement> call = ApiClient.callAdssettingApiServices().setHitApp(body);


            AppLog.error("request", json_.toString());
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {

                    Log.d("response", "" + response.body());
                }

                @Override
                public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public static void setAppIdMain(String appIdMain) {

        NativeAdAdapter.appidMain = appIdMain;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new AdViewHolder(LayoutInflater.from(contextI).inflate(R.layout.item_ads_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final AdViewHolder holder, final int position) {

        // Rows are recycled, so every bind resets the text, image, label and click listener rather
        // than relying on what an earlier item left.
        holder.titalTxt.setText(items.get(position).getAppName());
        holder.detailTxt.setText(items.get(position).getAppDescription());

        holder.titalTxt.setSelected(true);
        holder.titalTxt.hasFocusable();
        holder.titalTxt.setSelected(true);

        String bg = ApiClient.BASEURLADS + items.get(position).getAppIcon();


        com.bumptech.glide.Glide.with(contextI).load(bg).into(holder.item_detail_image);
        // The label logic matches the featured card: "web" in any case gets the web label,
        // otherwise the Android label, and an installed, enabled package overrides both.
        if (items.get(position).getApp_type().toLowerCase().equals("web")) {
            holder.install_txt.setText(CustomAds.WEB);
        } else {
            holder.install_txt.setText(CustomAds.ANDROID);
        }

        try {

            if (appInstalledOrNot(contextI, items.get(position).getAppPackage())) {
                holder.install_txt.setText(CustomAds.ANDROID_ENGAGAUGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener reads items at the position captured at bind time, both for the package or
        // link and for the hit id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here the label is compared as a String through toString, and only an exact match
                // with CustomAds.ANDROID_ENGAGAUGE launches the package.
                if (holder.install_txt.getText().toString().equals(CustomAds.ANDROID_ENGAGAUGE)) {
                    Intent intent = contextI.getPackageManager().getLaunchIntentForPackage(items.get(position).getAppPackage());
                    if (intent != null) contextI.startActivity(intent);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getAppLink()));
                    contextI.startActivity(i);
                }

                // The hit is reported after navigation has been started; any exception from it is
                // caught so the tap itself is unaffected.
                try {
                    increaseHitCount("" + items.get(position).getAppId());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets their content.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        TextView titalTxt, detailTxt, install_txt;
        ImageView item_detail_image;

        public AdViewHolder(View itemView) {
            super(itemView);
            titalTxt = itemView.findViewById(R.id.titalTxt);
            detailTxt = itemView.findViewById(R.id.detailTxt);
            item_detail_image = itemView.findViewById(R.id.item_detail_image);
            install_txt = itemView.findViewById(R.id.install_txt);


        }
    }

}

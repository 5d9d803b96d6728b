/*
 * Fills a RecyclerView with one row per app entry. Each row shows the entry's name and
 * description, an icon loaded by Glide, and a label chosen from the entry's type and from whether
 * its package is installed. Tapping a row either launches the installed app or opens the entry's
 * link, then posts a hit request through ApiClient's setHitApp call with the static appidMain as
 * app_id. setAppIdMain should run before any tap so that this id is present.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private List<AdModelResponse.CustomAdsAppItem> items;
    private Context contextI;
    /**
     * Shared by all adapter instances and null until setAppIdMain is called.
     */
    public static String appidMain;

    /**
     * Constructor
     */
    AppListAdapter(List<AdModelResponse.CustomAdsAppItem> items, Context contextI) {
        this.items = items;
        this.contextI = contextI;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ViewHolder(LayoutInflater.from(contextI).inflate(com.ac.englishtoswahilitranslator.R.layout.app_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.titalTxt.setText(items.get(position).getAppName());
        holder.detailTxt.setText(items.get(position).getAppDescription());

        holder.titalTxt.setSelected(true);
        holder.titalTxt.hasFocusable();
        holder.titalTxt.setSelected(true);

        // The icon value is appended to the base URL as is, with no separator added, so either the
        // base or the value must supply the slash.
        String url = ApiClient.BASEURLADS+items.get(position).getAppIcon();
        com.bumptech.glide.Glide.with(contextI)
                // set the string uri as source
                .load(url)
                // set the target image view
                .into(holder.item_detail_image);
        AppLog.debug("app_type","::"+items.get(position).getApp_type().toLowerCase());
        if("web".equals(items.get(position).getApp_type().toLowerCase())){
            holder.install_txt.setText(CustomAds.WEB);
        }else{
            holder.install_txt.setText(CustomAds.ANDROID);
        }


        try {
            // Overrides the label set above when the package is installed. The click handler later
            // reads this label text, so the label is also the state that chooses launch versus
            // link; for example, a web entry whose package is installed still gets the launch
            // behaviour.
            if (appInstalledOrNot(this.contextI, items.get(position).getAppPackage()) == true) {
                holder.install_txt.setText(CustomAds.ANDROID_ENGAGAUGE);
            }
        }catch (Exception e){e.printStackTrace();}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch intent is null for a package with no launcher activity; then nothing
                // opens, but the hit is still counted below.
                if (holder.install_txt.getText().toString().equals(CustomAds.ANDROID_ENGAGAUGE)) {

                    Intent launchIntent = contextI.getPackageManager().getLaunchIntentForPackage(items.get(position).getAppPackage());

                    if (launchIntent != null) contextI.startActivity(launchIntent);
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(items.get(position).getAppLink()));
                    contextI.startActivity(intent);
                }


                try {
                    // Runs after either branch; the int id becomes text, so id 7 is sent as "7".
                    increaseHitCount(items.get(position).getAppId() + "");
                }catch (Exception e){e.printStackTrace();}
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titalTxt, detailTxt, install_txt;

        ImageView item_detail_image;

        public ViewHolder(View itemView) {
            super(itemView);


            titalTxt = itemView.findViewById(com.ac.englishtoswahilitranslator.R.id.item_detail_text);
            detailTxt = itemView.findViewById(com.ac.englishtoswahilitranslator.R.id.item_detail_details);
            item_detail_image = itemView.findViewById(com.ac.englishtoswahilitranslator.R.id.item_detail_image);
            install_txt = itemView.findViewById(com.ac.englishtoswahilitranslator.R.id.item_install);

        }

    }


    /**
     * Builds a JSON body with app_id and request_id and sends it asynchronously; the result is
     * only logged and never changes the row. If appidMain is null, Android's JSONObject.put drops
     * the app_id key, so the body carries only request_id.
     */
    private void increaseHitCount(String request_id) {
        try {

            JSONObject mainObj = new JSONObject();
            mainObj.put("app_id", appidMain);
            mainObj.put("request_id", request_id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mainObj.toString());
            retrofit2.Call<JsonElement> call = ApiClient.callAdssettingApiServices().setHitApp(body);
            AppLog.error("request", mainObj.toString());

            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(retrofit2.Call<JsonElement> responseCall, Response<JsonElement> response) {


                    Log.d("response", "" + response.body());

                }

                @Override
                public void onFailure(retrofit2.Call<JsonElement> responseCall, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the package exists and is enabled, so a disabled app counts as not
     * installed and an unknown name gives false. Other exceptions propagate, and onBindViewHolder
     * catches them, which leaves the type label in place.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(uri, 0);

            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
           return false;
        }
    }
   /**
    * Sets the app_id that every later hit request from any adapter uses.
    */
   public static void setAppIdMain(String app_id){
        appidMain = app_id;
   }

}

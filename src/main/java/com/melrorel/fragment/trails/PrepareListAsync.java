/*
 * Turns groups of dreams into adapter rows on a background thread while a progress view is shown.
 * sorteddreams holds one list per group. For each group, prepareList builds a DreamsAdapterItem
 * per non-null dream, with a display name, an optional distance text and a flag from prepareFlags,
 * and hands that group's rows to the listener. The listener is therefore called once per group,
 * from the worker thread. onPreExecute and onProgressUpdate show the progress view, onPostExecute
 * hides it, and onCancelled hides it and drops the held references.
 */
package com.melrorel.fragment.trails;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;
import java.util.List;

public class PrepareListAsync extends AsyncTask<Void, Void, Void> {
    private View progress;
    private Context context;
    private NewTrailRealmModel model;
    private OnListListener listListener;
    private ArrayList<ArrayList<DreamEntity>> sorteddreams;

    public PrepareListAsync(View progress, Context context, NewTrailRealmModel model, OnListListener listListener, ArrayList<ArrayList<DreamEntity>> sorteddreams) {
        this.progress = progress;
        this.context = context;
        this.model = model;
        this.listListener = listListener;
        this.sorteddreams = sorteddreams;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // publishProgress makes onProgressUpdate run on the UI thread, which re-shows the progress
        // view if it was hidden after onPreExecute.
        publishProgress();
        prepareList();
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        if (progress != null && progress.getVisibility() != View.VISIBLE)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    private void prepareList() {
        for (List<DreamEntity> hvitem : sorteddreams
        ) {
            ArrayList<DreamsAdapterItem> listItems = new ArrayList<>();
            // Companion settings are looked up once per group. With no companion, both switches
            // are false, which selects the full-name branch below and leaves the distance empty.
            CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(context);
            boolean nolocation = companionDetailRealm != null && (companionDetailRealm.isNo_location());
            boolean showDistance = companionDetailRealm != null && companionDetailRealm.isShow_distance_on_list_page();
            if (hvitem != null && hvitem.size() > 0) {
                for (int i = 0, hvitemSize = hvitem.size(); i < hvitemSize; i++) {
                    DreamEntity dream = hvitem.get(i);
                    if (dream != null) {
                        int flags = prepareFlags(i, dream, hvitemSize);
                        String dreamVerb = dream.getPartial_action_verb();
                        String name;
                        // Without location, a non-empty short name wins; otherwise the full name
                        // is cut at its first comma, so "Harbour, Old Town" becomes "Harbour".
                        if (nolocation) {
                            if (dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0) {
                                name = dream.getPartial_short_name();
                            } else {
                                if (dream.getName().contains(",")) {
                                    name = dream.getName().substring(0, dream.getName().indexOf(","));
                                } else {
                                    name = dream.getName();
                                }
                            }
                        } else {
                            // With location, the short name is followed by a space and then the
                            // main location name if present. "Pier" and "Lisbon" give "Pier
                            // Lisbon", while "Pier" alone gives "Pier " with a trailing space.
                            if (dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0) {
                                name = dream.getPartial_short_name() + " ";
                                if (dream.getPartial_main_loc_name() != null && dream.getPartial_main_loc_name().length() > 0) {
                                    name = name + dream.getPartial_main_loc_name();
                                }
                            } else {
                                name = dream.getName();
                            }
                        }

                        String distance = "";
                        // Distance is filled only when the companion asks for it, the context is
                        // MainActivity, its GPS check passes, the dream has coordinates and a
                        // current location exists. Only the first coordinate is used; in any other
                        // case the text stays empty.
                        if (showDistance && context instanceof MainActivity) {
                            if ((((MainActivity) context).checkgps()) && dream.getCoordinates_extra(context) != null && dream.getCoordinates_extra(context).size() > 0) {
                                Location newLoc = ((MainActivity) context).getlocation();
                                Location dream_loc = new Location("DreamLocation");
                                if (newLoc != null) {
                                    CoordinateExtraRealmModel coordinateRealm = dream.getCoordinates_extra(context).get(0);
                                    dream_loc.setLatitude(coordinateRealm.getLat());
                                    dream_loc.setLongitude(coordinateRealm.getLon());
                                    // distanceTo returns metres, so after dividing by 1000 this
                                    // value is in kilometres. It is divided again by 1.621371
                                    // before formatting: 3242.742 m gives 3.242742 and then 2.0.
                                    float meters = newLoc.distanceTo(dream_loc) / 1000;
                                    distance = DreamHelper.getDreamDistance(meters / 1.621371, DreamHelper.showMetric(context));
                                }
                            }
                        }

                        // The position is i + 1 over the raw list, so a skipped null entry still
                        // uses up its number. With a null at index 1, the next dream is numbered
                        // 3.
                        listItems.add(new DreamsAdapterItem(dream.getId(), i + 1, dreamVerb, name, distance, dream.getImage(context), flags));
                    }
                }
            } else {
                // A null or empty group triggers onEmptyList and then still reaches
                // onListFinished, with an empty list.
                if (listListener != null) {
                    listListener.onEmptyList();
                }
            }

            listListener.onListFinished(listItems);
        }
    }

    /**
     * AsyncTask runs this instead of onPostExecute after cancel, so the progress view is hidden
     * here before the context, view, model and listener references are dropped.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        context = null;
        if (progress != null) {
            progress.setVisibility(View.GONE);
            progress = null;
        }

        model = null;
        listListener = null;
    }

    private Spanned convertToHTML(String text) {
        if (text == null) {
            return new SpannableString("");
        }
        if (text.indexOf("<body>") != -1 && text.indexOf("</body>") != -1) {
            text = text.substring(text.indexOf("<body>"), text.indexOf("</body>"));
        }
        text = text.replaceAll("\n", "<br/>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Returns 4 when the dream is the trail's plan-to-visit stop, else 8 when it is checked off or
     * has status 1, else 0. The plan-to-visit test comes first, so a checked-off planned stop
     * still gets 4. The arguments i and hvitemSize do not affect the result.
     */
    private int prepareFlags(int i, DreamEntity dream, int hvitemSize) {
        int flag = 0;
        if (dream != null) {
            if (model.getPlanToVisit(context) == dream.getId()) {
                flag = 4;
            } else {
                if (dream.isChecked_off() || dream.getStatus() == 1) {
                    flag = 8;
                } else {
                    flag = 0;
                }
            }
        }
        return flag;
    }

    /**
     * prepareList calls both methods from the background thread, so implementations must move any
     * view work to the UI thread.
     */
    public interface OnListListener {
        void onEmptyList();

        void onListFinished(List<DreamsAdapterItem> listItems);
    }
}

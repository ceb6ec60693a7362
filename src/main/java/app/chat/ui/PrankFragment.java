/*
 * Shows a two-column grid built from the parallel names and numbers arrays, which are passed to
 * PrankAdapter together with a CallSettings created from the activity.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.PrankAdapter;
import app.chat.util.CallSettings;

import com.belbenor.freegirlschat.freevideocall.R;

public class PrankFragment extends Fragment {

    public PrankAdapter prankAdapter;
    public CallSettings callSettings;
    /**
     * The two arrays are matched by index and both hold ten entries, so entry i of one belongs
     * with entry i of the other in the adapter.
     */
    public String names[] = {"Penelope", "Madison", "Brooklyn", "Savannah", "Genesis", "Caroline", "Kennedy", "Kinsley", "Samantha", "Adeline"};
    public String numbers[] = {"25-954-865-132", "45-985-612-475", "95-658-452-358", "72-948-742-150", "03-526-950-604", "12-254-620-751", "90-621-032-451", "32-120-487-774", "27-221-005-621", "01-844-598-228"};

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        // generate the view
        return inflater.inflate(R.layout.fragment_prank, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This setup runs in onViewCreated, after onCreateView has returned the inflated layout,
        // so the recycler view can be looked up in it.
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        callSettings = new CallSettings(getActivity());
        prankAdapter = new PrankAdapter(getActivity(), names, numbers, callSettings);
        recyclerView.setAdapter(prankAdapter);
    }


}

/*
 * Shows one story from the assets in a WebView, read from <No>/<Name>/Story.txt, with its subtitle
 * from the matching Subtitle.txt in a header TextView. The action bar title comes from the PName
 * argument. No fixes the folder, while Next and Back step Name within 0..28 and reload through the
 * same read-then-render steps. Next also shows an interstitial ad when the new Name is a multiple
 * of 5, then requests a fresh one. Minus and plus change the WebView text zoom, and share sends
 * the header and raw story text through a chooser.
 */
package com.brivobex.islamicstorysen;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class Last_Fragment extends Fragment {

	/**
	 * This is the folder number, taken from the No argument. It stays fixed while Next and Back
	 * change Name.
	 */
	Integer value;
	Integer  FavCheck;
	int ID[] = new int[500];
	String  lis[] = new String[500];
	 private TextView txthead;
	   private TextView mainText;
	   private String newmain;
	   private String newHead;
	   private String str;
	   private String strHead;
	   private TextView txtPlus;
	   private WebView wv;
	   private ImageView minus,plus;
	    private ImageView share, Next, Back;
	    private int  ff     =0;
		 Integer favmark=0;
		 private String Cat;
		    private String PName;
		    private int Position;
		    static int i = 0;
		    static int v1 = 0;
		    /**
		     * Story number within the folder, read as an int from the Name argument. It is the
		     * only index that Next and Back change.
		     */
		    Integer Name;
		    private ListView mainListView ;  
		    private ArrayAdapter<String> listAdapter ; 
		    String Title;
	  /**
	   * Created and first loaded in onActivityCreated. Next shows it when it is ready and then
	   * loads a new one.
	   */
	  private InterstitialAd mInterstitialAd; 
	
	public Last_Fragment() {
        
    }
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.last_fragment, container, false);
        return rootView;
    }

    public void onActivityCreated(Bundle savedInstanceState){
    	super.onActivityCreated(savedInstanceState);

		AdView mAdView;
    	mAdView = (AdView) getActivity().findViewById(R.id.adView);

    	AdRequest adRequest = new AdRequest.Builder().build();

    	mAdView.loadAd(adRequest);
    	
    	 // The ad is loaded here, up front, so it can be ready by the time Next reaches a multiple
    	 // of 5.
    	 mInterstitialAd = new InterstitialAd(getActivity());
	     mInterstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
	     AdRequest adRequest1 = new AdRequest.Builder().build();

	    	mInterstitialAd.loadAd(adRequest1);
    	 
	
    	Position       = getArguments().getInt("Position");
         value         = getArguments().getInt("No");
        // Bundle.getInt returns 0 when the key is absent or holds a value of another type.
        Name           = getArguments().getInt("Name");
        PName          = getArguments().getString("PName");
        setTitle(PName);
        txthead = (TextView) getActivity().findViewById(R.id.txtHeader);
        minus   = (ImageView) getActivity().findViewById(R.id.img_minus);
        plus    = (ImageView) getActivity().findViewById(R.id.img_plus);
        share   = (ImageView) getActivity().findViewById(R.id.img_share);
        newmain   =" ";
        Next   = (ImageView) getActivity().findViewById(R.id.img_next);
        Back   = (ImageView) getActivity().findViewById(R.id.img_pre);
        
        wv = (WebView) getActivity().findViewById(R.id.wV);
        
     
        // ** FOR loading main contents **//
        
        AssetManager assetManager = getActivity().getAssets();
        try {
			// For example, No = 2 and Name = 7 open 2/7/Story.txt and 2/7/Subtitle.txt. On an
			// IOException the trace is printed and str keeps its previous value, which is null on
			// this first load.
			InputStream input = assetManager.open(value+"/"+Name+"/Story.txt");
			 // The buffer is sized from available() and filled by a single read. The bytes are
			 // decoded with the platform default charset.
			 int size = input.available();
		        byte[] buffer = new byte[size];
		        input.read(buffer);
		        input.close();
		        str = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
        

	  
        try {
			InputStream input = assetManager.open(value+"/"+Name+"/Subtitle.txt");
			 int size = input.available();
		        byte[] buffer = new byte[size];
		        input.read(buffer);
		        input.close();
		        strHead = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

      
      // The story text goes in unescaped, inside a left-to-right, justified body that opens a bold
      // tag, so markup in the file is rendered. The trailing breaks add space at the end.
      wv.loadDataWithBaseURL("", "<body dir='ltr' style='text-align:justify'><b>"+str+"<br><br><br></body>", "text/html", "UTF-8", "");  
      wv.setBackgroundColor(Color.TRANSPARENT);
      
      
     

      // The header shows the subtitle text as it is, or null if that read failed on the first
      // load.
      txthead.setText(strHead);
      
      /////// **FOR DECREASE TXT SIZE***//////////
       minus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
          	 int     valu    = wv.getSettings().getTextZoom();
        
          	// textZoom is a percentage, and each press subtracts 10 from its current value, for
          	// example from 100 to 90.
          	wv.getSettings().setTextZoom(valu-10);
          	 
           }

           
          
       });
       // ** FOR INCREASE TXT fontSIZE ****///
       plus.setOnClickListener(new View.OnClickListener() {

       	@Override
           public void onClick(View v) {
           	int     valu    = wv.getSettings().getTextZoom();
           	// Adds 10 percent per press, for example from 100 to 110.
           	wv.getSettings().setTextZoom(valu+10);
           	
            
         
           }
       });
       ////////  **SHARING PROGRAM ***//////////////
       share.setOnClickListener(new View.OnClickListener()
                                { 
									@Override
       	public void onClick(View v) {
       		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
               sharingIntent.setType("text/plain");
              
               sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
               // The shared text is the app name, the header's current text and the raw str,
               // separated by blank lines. Any HTML tags in str are sent unchanged.
               sharingIntent
                       .putExtra(
                               Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+"\n \n"+txthead.getText().toString()
                               +"\n \n"+str );
               
               startActivity(Intent.createChooser(sharingIntent, "Share via"));
           
       } 
       });
       ////////////*** END SHARING ***////////////
       ///** FOR NEXT & PREVIOUS**///
       
       Next.setOnClickListener(new View.OnClickListener() {
       	
       	
       	
         @Override
         public void onClick(View v) {
          Name= Name+1;
                // For example, at 28 Next computes 29, clamps to 28 and reloads the same story.
                if(Name>28)
                {
              
              	  Name=28;
                    
                }

                // show an interstitial on every fifth story
                if(Name%5==0)
                {
                	
                	// The check uses Name after clamping. Stepping from 4 to 5 or from 9 to 10
                	// shows the ad, while staying at 28 does not, since 28 % 5 is 3. If no ad has
                	// loaded yet, nothing is shown.
                	if (mInterstitialAd.isLoaded()) {
			        	   mInterstitialAd.show();
					    }
				        
					      // A new request is made whether or not an ad was shown, so there is one
					      // to check at the next multiple of 5.
					      AdRequest adRequest = new AdRequest.Builder().build();
					      mInterstitialAd.loadAd(adRequest);  
                	
                }
                	
                // Repeats the first-load steps for the new Name. A missing file leaves the
                // previous text in place even though Name has already moved.
                AssetManager assetManager = getActivity().getAssets();
                try {
        			InputStream  input = assetManager.open(value+"/"+Name+"/Story.txt");
        			 int size = input.available();
        		        byte[] buffer = new byte[size];
        		        input.read(buffer);
        		        input.close();
        		        str = new String(buffer);
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	      
        		        

        	        try {
        				InputStream  input = assetManager.open(value+"/"+Name+"/Subtitle.txt");
        				 int size = input.available();
        			        byte[] buffer = new byte[size];
        			        input.read(buffer);
        			        input.close();
        			        strHead = new String(buffer);
        			} catch (IOException e) {
        				e.printStackTrace();
        			}
        	     
        	     
        	    
        	 
        
        	      // Re-rendered with the same wrapper. The zoom is kept because it lives in the
        	      // WebView settings.
        	      wv.loadDataWithBaseURL("", "<body dir='ltr' style='text-align:justify'><b>"+str+"<br><br><br></body>", "text/html", "UTF-8", "");  
        	      wv.setBackgroundColor(Color.TRANSPARENT);
        	       
        	      txthead.setText(strHead);
             
       } 

       
      
      
      
       });
      
       Back.setOnClickListener(new View.OnClickListener() {
       	
       	 @Override
        public void onClick(View v) {
          	  Name= Name-1;
          	  
                // Back never shows an ad. At 0 it computes -1, clamps to 0 and reloads story 0.
                if(Name<0)
                {
              
              	  Name=0;
                    
                }
                // Same read steps as Next. If a read fails, the old str or strHead is rendered
                // again.
                AssetManager assetManager = getActivity().getAssets();
                try {
        			InputStream  input = assetManager.open(value+"/"+Name+"/Story.txt");
        			 int size = input.available();
        		        byte[] buffer = new byte[size];
        		        input.read(buffer);
        		        input.close();
        		        str = new String(buffer);
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	      
        		        

        	        try {
        				InputStream  input = assetManager.open(value+"/"+Name+"/Subtitle.txt");
        				 int size = input.available();
        			        byte[] buffer = new byte[size];
        			        input.read(buffer);
        			        input.close();
        			        strHead = new String(buffer);
        			} catch (IOException e) {
        				e.printStackTrace();
        			}
        	     
        	    
        	      wv.loadDataWithBaseURL("", "<body dir='ltr' style='text-align:justify'><b>"+str+"<br><br><br></body>", "text/html", "UTF-8", "");  
        	      wv.setBackgroundColor(Color.TRANSPARENT);
        	       
        	      txthead.setText(strHead);
             
        	 
             
             
        
       } 
        });
    }


    
    /**
     * Needs the hosting activity to have an action bar, and is called with the PName argument.
     */
    public void setTitle(CharSequence title) {
        getActivity().getActionBar().setTitle(title);
    }
}

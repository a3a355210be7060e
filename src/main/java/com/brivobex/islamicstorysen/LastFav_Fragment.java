/*
 * Shows one story from the V1 asset folder in a WebView, puts its subtitle in a header TextView
 * and sets the action bar title from the Name argument. The No argument picks the files
 * V1/<No>_Story.txt and V1/<No>_Subtitle.txt. Next and Back move that number up or down within
 * 0..120 and reload both files through the same read-then-render steps. Minus and plus change the
 * WebView text zoom, and share sends the header and the raw story text through a chooser. All
 * handlers share the value, str and strHead fields, so sharing uses whatever text was read last.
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

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class LastFav_Fragment extends Fragment {

	/**
	 * This is the current story number. It starts from the No argument and only Next and Back
	 * change it.
	 */
	Integer value;
	Integer  FavCheck;
	int ID[] = new int[500];
	String  lis[] = new String[500];
	 private TextView txthead;
	   private TextView mainText;
	   private String newmain;
	   private String newHead;
	   /**
	    * Raw text of the current story file, rendered as HTML and also placed in the share text.
	    */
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
		    String Name;
		    private ListView mainListView ;  
		    private ArrayAdapter<String> listAdapter ; 
		    String Title;
	
	public LastFav_Fragment() {
        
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
    	
    	 
	
    	// Bundle.getInt returns 0 for an absent key, so Position is 0 unless the caller sets it.
    	Position       = getArguments().getInt("Position");
         value         = getArguments().getInt("No");
        Name          = getArguments().getString("Name");
       
        setTitle(Name);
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
			// For example, No = 3 opens V1/3_Story.txt. If opening or reading fails, the stack
			// trace is printed and str keeps its previous value, which on this first load is null.
			InputStream input = assetManager.open("V1/"+value+"_Story.txt");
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
			InputStream input = assetManager.open("V1/"+value+"_Subtitle.txt");
			 int size = input.available();
		        byte[] buffer = new byte[size];
		        input.read(buffer);
		        input.close();
		        strHead = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

      
      // The story text goes in unescaped, inside a left-to-right, justified body that opens a bold
      // tag, so any markup in the file is rendered. The trailing breaks add space after the last
      // line.
      wv.loadDataWithBaseURL("", "<body dir='ltr' style='text-align:justify'><b>"+str+"<br><br><br></body>", "text/html", "UTF-8", "");  
      wv.setBackgroundColor(Color.TRANSPARENT);
      
      
     

      // The header shows the subtitle file's text as it is, or null if that read failed on the
      // first load.
      txthead.setText(strHead);
      
      /////// **FOR DECREASE TXT SIZE***//////////
       minus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
          	 // textZoom is a percentage, and each press subtracts 10 from its current value. From
          	 // the default of 100, presses give 90, then 80.
          	 int     valu    = wv.getSettings().getTextZoom();
        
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
               // separated by blank lines. Any HTML tags in str are sent as they are.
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
          	  // For example, at 120 Next computes 121, clamps back to 120 and reloads the same
          	  // story.
          	  value= value+1;
                if(value>120)
                {
              
              	  value=120;
                    
                }
                // Repeats the first-load steps for the new number. A missing file leaves the
                // previous text in place even though value has already moved.
                AssetManager assetManager = getActivity().getAssets();
                try {
        			InputStream  input = assetManager.open("V1/"+value+"_Story.txt");
        			 int size = input.available();
        		        byte[] buffer = new byte[size];
        		        input.read(buffer);
        		        input.close();
        		        str = new String(buffer);
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	      
        		        

        	        try {
        				InputStream  input = assetManager.open("V1/"+value+"_Subtitle.txt");
        				 int size = input.available();
        			        byte[] buffer = new byte[size];
        			        input.read(buffer);
        			        input.close();
        			        strHead = new String(buffer);
        			} catch (IOException e) {
        				e.printStackTrace();
        			}
        	     
        	     
        	    
        	 
        
        	      // Re-rendered with the same wrapper as the first load. Zoom set by minus and
        	      // plus is kept because it lives in the WebView settings, not in the page.
        	      wv.loadDataWithBaseURL("", "<body dir='ltr' style='text-align:justify'><b>"+str+"<br><br><br></body>", "text/html", "UTF-8", "");  
        	      wv.setBackgroundColor(Color.TRANSPARENT);
        	       
        	      txthead.setText(strHead);
             
       } 

       
      
      
      
       });
      
       Back.setOnClickListener(new View.OnClickListener() {
       	
       	 @Override
        public void onClick(View v) {
          	  value= value-1;
          	  
                // For example, at 0 Back computes -1, clamps to 0 and reloads story 0.
                if(value<0)
                {
              
              	  value=0;
                    
                }
                // Same read steps as Next. If a read fails, the old str or strHead is rendered
                // again.
                AssetManager assetManager = getActivity().getAssets();
                try {
        			InputStream  input = assetManager.open("V1/"+value+"_Story.txt");
        			 int size = input.available();
        		        byte[] buffer = new byte[size];
        		        input.read(buffer);
        		        input.close();
        		        str = new String(buffer);
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	      
        		        

        	        try {
        				InputStream  input = assetManager.open("V1/"+value+"_Subtitle.txt");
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
     * Needs the hosting activity to have an action bar, and is called with the Name argument.
     */
    public void setTitle(CharSequence title) {
        getActivity().getActionBar().setTitle(title);
    }
}

/*
 * Presents a grid of ten guide thumbnails and opens a detail screen for the one tapped. onCreate
 * inflates the layout, hides the status bar, attaches an adaptive banner sized to the screen
 * width, and binds an ExtraAdapter built from thumbs to the grid. A tap at position i copies
 * titles[i] and infos[i] into the static fields S_Title and S_Info, then starts DisplayActivity,
 * so those statics carry the selection across screens. The banner's unit id is read from
 * SplashActivity.banner. Both the backy image and the system back action leave through
 * onBackPressed, which opens COM_NOKTOK_StartActivity and finishes this screen.
 */
package com.abc.livevideochat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GuideActivity extends Activity {

    ImageView backy;
    GridView list;

    /**
     * Grid images in display order. Entry i pairs with titles[i] and infos[i], so the three arrays
     * must keep the same length and order, because the tap handler indexes the text arrays by grid
     * position.
     */
    int[] thumbs = {R.drawable.bc01, R.drawable.bc02, R.drawable.bc03, R.drawable.bc04, R.drawable.bc05, R.drawable.bc06, R.drawable.bc07, R.drawable.bc08, R.drawable.bc09, R.drawable.bc10};

    /**
     * Selection handed on through static state. The grid tap handler writes both fields
     * immediately before DisplayActivity starts, so they hold the most recent tap and stay null
     * until the first one. Being static, they outlive this activity and are overwritten on every
     * tap.
     */
    public static String S_Title, S_Info;
    /**
     * Headings for the ten guide entries, in the same order as thumbs.
     */
    public static String[] titles = {"Realize your fear is in your head",
            "Start small with people you know",
            "Get Yourself Out There",
            "Take the first step",
            "Be open",
            "Get to know the person",
            "Connect with genuinity",
            "Be yourself",
            "Be there for them",
            "Make the effort to stay in touch"};

    /**
     * Body text for each guide entry, where infos[i] belongs under titles[i]. Adding or removing
     * an entry here needs the same change in titles and thumbs, or a tap on the last grid cells
     * reads past the end of one array.
     */
    public static String[] infos = {"The first step is to develop a healthy mental image of meeting new people. Some of us see meeting new people as a scary event. We are concerned about making a good impression, whether the other person will like us, how to keep the conversation going, and so on. The more we think about it, the scarier it seems. This initial apprehension develops into a mental fear, which takes a life of its own and unknowingly blocks us from making new friends. Shyness toward others is actually a result of fear.  Actually, all these fears are just in our head. If you think about it, 99% of people are too busy being concerned about these very things themselves to pay attention to you. While you’re worried about the impression you make, they are worried about the impression they will make.",

            "▪Reach out to acquaintances. " +
                    "Have any hi-bye type friends from earlier years? Or friends you lost touch with over time? Drop a friendly SMS and say hi. Ask for a meetup when they are free. " +
                    "See if there are opportunities to reconnect.\\10 " +

                    "▪ See if there are cliques you can join. Cliques are established groups of friends. The idea isn’t to break into the clique, but to practice being around new friends. With cliques, the existing members will probably take the lead in conversations, so you can just take the observatory role and watch the dynamics between other people.\\10 " +

                    "▪Get to know your friends’ friends. " +
                    "You can join them in their outings or just ask your friend to introduce you to them. If you are comfortable with your friends, there’s a good chance you will be comfortable with their friends too.",

            "▪Volunteer▫Great way to kill 2 birds with one stone not only do you get to spread kindness and warmth, you meet compassionate people with a cause.\\10\\10 " +

                    "▪Go to parties▫Parties such as birthday parties, Christmas/new year/celebration parties, housewarmings, functions/events, etc. Probably a place where you’ll make a high quantity of new friends but not necessarily quality relationships. Good way to meet more people nonetheless.\\10\\10 " +

                    "▪Online communities▫The internet is a great way to meet new people. Some of my best friendships started online. I met one of my best friends, J, from an IRC channel 10 years ago. I have at least 2 other good friends whom I knew from online too. We’ve since met up numerous times and became great friends. Even today, I have numerous great friendships with people I’ve never met (other personal development bloggers and my readers). Just because we have not met (yet) does not mean we can’t be great friends. Nowadays, online forums are one of the central places where communities gather. Check out online forums on your interest topics. Participate constructively and add value to the discussion. Soon, you’ll get to know the people there better.",

            "▪Once you are out there with people around you, someone has to make the first move. If the other party doesn’t initiate a talk, take the first step to say hello. Get to know each other a little better! Share something about yourself, and then give the other party a chance to share about him/her. Something easy, like asking how the day is, or what they did today / in the past week is a great conversation starter. Once the ice is broken, it’ll be easier to connect.",

            "▪On the same note, open your heart to the person. This connection between you and the other party can only begin when your heart is open. This means to be trusting, have faith, and believe in the goodness of others. You can’t form any new connection if you mistrust others or you are fearful that things won’t work out. It’ll send the wrong vibes and cause them to close off their hearts to you too.  When I make new friends, I open myself fully, with full faith that they are good people, with good hearts and good intentions. I notice that because I do that, it has helped me foster a lot of genuine relationships which are built on trust, love and faith. These meaningful relationships wouldn’t be possible if I had closed myself off at the onset. One simple example is how I open myself to all of you fully on my blog, and in return, I attract readers who are genuine, supportive, and kind. I’m not sure about other communities online, but I know Bright Path readers exude authenticity and love. I know that because I can feel the warmth from all of you whether in your emails, comments, or messages.",

            "A friendship is about both you and the other person. Get to know the person as an individual. Here are some questions to consider:-\\10 ▪What does he/she do?" +
                    "\\10▪What are his/her hobbies?" +
                    "\\10▪What has he/she been up to \\10    recently?" +
                    "\\10▪What are his/her upcoming \\10    priorities/goals? \\" +
                    "10▪What does he/she value the most?" +
                    "\\10▪What are his/her values?" +
                    "\\10▪What motivates/drives him/her? \\" +
                    "10▪What are his/her passions in life? \\" +
                    "10    Goals? Dreams?",

            "▪Often times we are too caught up with our own concerns — such as what others will think of us, what we should say next, what our next action is — that we miss the whole point of a friendship. You can work on the presentation aspects such as how you look, what you say, and how you say things, but don’t obsess about them. These actions don’t (truly) define the friendship. What defines the friendship is the connection between you and the friend.\\10\\10  Show warmth, love, and respect toward everyone you meet. Do things because you want to, and not because you have to. Care for them like you would yourself. If you approach others with genuinity, you will attract people who want to connect genuinely. Among them will be your future true friends.",

            "▪Don’t change yourself to make new friends. That’s the worst thing you can do. Why do I say that? " +
                    "\\10\\10Say you make many new friends by being vocal and brassy. However, your normal self is quiet and introverted. What happens then? It may be great initially to get those new friends, but the friendship was established with you being an extrovert. That means either:- \\10\\10" +
                    "            1.You continue being the vocal, brassy person your new friends knew you as. However, it’ll just be a facade. In the long-run, it’ll be tiring to uphold this image. Not only that, the friendship will be built on a hollow front. Or \\10\\10" +
                    "            2.You change back to the introverted you. However, your friends will feel cheated because this isn’t the person they befriended. They’ll also gradually shift away if your personalities don’t match.",

            "▪A friendship is a supportive union between two people. Be there for your friends where you can. " +
                    "Does any of your friends need help currently? " +
                    "Is there anything you can help them with? " +
                    "How can you better support them? " +

                    "When you help your friends, don’t do so with the expectation of being helped next time. Rather, help unconditionally. " +
                    "Treat them with emotional generosity. Give because you want to, not because you feel obliged to. " +
                    "I find that the satisfaction I get from helping others and knowing they are better off is a reward greater than anything I can get in return.",

            "▪At the end of the day, continual effort is required to maintain the friendship. Willingness to make the effort is what differentiates great friends from hi-bye friends. " +
                    "Ask your friends out every once in a while. " +
                    "Depending on the intensity of the friendship, there’s no need to meet up every few days or once a week — catching up once a month or once every few months might be sufficient. " +
                    "The strength of your relationship is not measured by how frequently you meet. For some of my best friends, we meet only once every few months. Yet, there’s never any doubt that we’re closely connected and we will be there for each other when needed. \\10\\10" +

                    "If both of you have your own set of engagements, it may be hard to find time together. " +
                    "Arrange for a simple meetup, say over lunch, tea, or dinner time. " +
                    "Or you can always catch up over text messages, online chat, or phone calls. " +
                    "Technology has made communication so easy that it’s difficult not to stay in touch. \\10\\10" +
                    "I hope you’ve found these 10 tips useful. \ufffd\ufffd Which can you apply to make new friends right away?"};
    /**
     * Container from the layout that receives the banner created in loadBanner; it is assigned
     * only there.
     */
    private FrameLayout adContainerView;
    /**
     * The banner is created in code rather than inflated, so its size can be computed from the
     * screen width at run time.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, including the one inside
        // loadBanner, or those lookups find nothing.
        setContentView(R.layout.activity_guide);

        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** Load Banner Add*/
        loadBanner();
        backy = findViewById(R.id.backy);
        list = findViewById(R.id.list);

        // The on-screen back image reuses onBackPressed, so both ways out lead to the same start
        // screen.
        backy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The adapter is built from thumbs only; the titles and infos arrays are read separately
        // in the tap handler.
        ExtraAdapter adapter = new ExtraAdapter(GuideActivity.this, thumbs);
        list.setAdapter(adapter);

        // i is the tapped grid position and indexes titles and infos directly. For example, the
        // third cell (i = 2) selects the entry headed Get Yourself Out There.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both statics are set before startActivity, so by the time DisplayActivity starts
                // they already hold this tap's entry.
                S_Title = titles[i];
                S_Info = infos[i];

                startActivity(new Intent(GuideActivity.this, DisplayActivity.class));
            }
        });

    }

    /**
     * The default implementation finishes this activity. The extra start makes back always land on
     * COM_NOKTOK_StartActivity rather than on whatever screen launched this one, and finish() then
     * ends this screen in either case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(GuideActivity.this, COM_NOKTOK_StartActivity.class));
        finish();
    }

    /**
     * Builds the banner in code. The unit id comes from the static SplashActivity.banner, which
     * holds whatever id the splash screen last settled on or its field default, and the request
     * comes from ConsentSDK.getAdRequest. The view is added to the container before its size is
     * computed and set, and both size and unit id are set before loadAd, as the Mobile Ads SDK
     * requires for a banner.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(SplashActivity.banner);

        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        // Uses the default display's full metrics, so widthPixels is the screen width in physical
        // pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent units, because the adaptive size call expects dp.
        // The cast truncates: 1080 px at density 2.75 gives 392.7, so the width is 392 dp.
        int adWidth = (int) (adWidthPixels / density);


        // Returns an anchored adaptive banner for the current orientation at that width; the SDK
        // chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}

/*
 * Prepares a frame-by-frame video session for a JavaFX window. The constructor is the only code
 * here: it keeps the caller's stage, scene, screen, images, pixel readers and writers, image
 * views, jcodec sequence encoder and output channel in fields. It then builds the colour helper
 * objects, resolves five FXML view locations from one base folder and loads them, with the
 * measurement view loaded twice into two separate roots. It derives the slider interval from the
 * loop and frame quantities, and finally creates only the content objects that the basis image
 * view index selects. A failed view load prints its trace and leaves that root null, and
 * construction carries on.
 */
package daldaLin;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import javafx.fxml.FXMLLoader;
import javafx.scene.Camera;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.stage.Screen;
import javafx.stage.Stage;

import org.jcodec.api.awt.AWTSequenceEncoder;
import org.jcodec.common.io.SeekableByteChannel;

/**
 * State lives in package-private fields, so other classes in daldaLin can read them; only
 * rainbowOvalFitting is public.
 */
public class RainbowVideo{
    
    // Fundamental Options
    Stage tertiaryStage;
    double tertiaryXslider = 0.0;
    /**
     * These initial values for frame quantity, frames per second and starting point are replaced
     * by the constructor arguments, so the caller's values are the ones in effect.
     */
    double videoFrameQuantity = 7;
    int framesPerSecond = 25;
    double startingPoint = 0.0;
    double videoSequenceLoopQuantity;
    /**
     * The constructor does not assign videoSplittingQuantity, tertiaryXslider or
     * gradientExpontierMultiplier, so they keep these initial values.
     */
    double videoSplittingQuantity = 1;
    /**
     * Starts at 100.0 but is recomputed in the constructor as videoSequenceLoopQuantity divided by
     * videoFrameQuantity.
     */
    double sliderInterval = 100.0;
    Image[] tertiaryBackgroundBasisImage, tertiaryBasisImage, tertiaryMeasurementBasisImage;
    StackPane thirdStackPaneForBasis, thirdStackPaneForBackground, thirdStackPaneForBrowser, thirdStackPaneForMeasurement[];
    Screen thirdScreen;
    Label thirdStateLabel;
    boolean tertiaryIsFullScreened;
    Image tertiaryBackUpWorkAroundImage;
    double gradientExpontierMultiplier = 1.04;
    PixelWriter tertiaryPW;
    PixelReader [] tertiaryBackgroundBasisImagePR, tertiaryBasisImagePR, tertiaryMeasurementBasisImagePR;
    WritableImage tertiaryWritableImage; 
    PixelReader tertiaryCurrentBrowserImagePR;
    PixelWriter tertiaryCurrentBrowserImagePW;
    Scene thirdScene;
    AWTSequenceEncoder thirdEncoder;
    ImageView tertiaryBackUpWorkAroundImageView, tertiaryBasisImageView [], tertiaryBackgroundBasisImageView [], tertiaryMeasurementBasisImageView [], tertiaryCurrentBrowserImageView ;
    double numberOfScrollFrames;
    boolean completeRainbowFirmSystemDemoVideo = false;
    SeekableByteChannel tertiaryVideoOut;
    WritableImage tertiaryBufferPictureForWritableImage, tertiaryBufferPictureForBrowser;
    Buddhism buddhism;
    MagiElite magiElite;
    FwaSplashLogo fwaSplashLogo;
    FwaFlagSplashLogo fwaFlagSplashLogo;
    RainbowPostPattern2D rainbowPostPattern2D;
    Diagnostics diagnostics;
    RainbowPattern2D rainbowPattern2D;
    GlobalSelector globalSelector;
    FwaFlagLogo fwaFlagLogo;
    int basisImageViewIndex;

    // Scenes
    Scene sceneForBasis, sceneForBackground, sceneForBrowser, sceneForMeasurement[]; 

    // RAINBOW Toolbox
    VibrantColors vibrantColors;
    VibrantColorCombos vibrantColorCombos;
    RainbowSoftColorCodesSets rainbowSoftColorCodesSets;
    Camera camera;
    double tertiaryBackgroundBasisImageWidth, tertiaryBackgroundBasisImageHeight;
    public RainbowOvalFitting [] rainbowOvalFitting;
    ColorSlider colorSlider, colorSliderTwo;
    Color tempFXColor;
    RainbowSoftColor rainbowSoftColor;
    TransparencySlider transparencySlider;
    ColorArrayReverser colorArrayReverser;
    
    //Roots
    Parent tertiaryRoot, interfaceRoot, basisRoot, backgroundRoot, browserRoot, measurementRoot[];

    final Object lock = new Object();
    
    /**
     * Each argument is stored by reference, so the caller's arrays, images and nodes are the
     * objects kept here and no copy is made in this code.
     */
    public RainbowVideo(Stage TertiaryStage, Image[] TertiaryBackgroundBasisImage, Image[] TertiaryBasisImage, 
            Image[] TertiaryMeasurementBasisImage, Image TertiaryBackUpWorkAroundImage, 
            StackPane ThirdStackPaneForBackground, StackPane ThirdStackPaneForBasis, StackPane[] ThirdStackPaneForMeasurement,
            StackPane ThirdStackPaneForBrowser, Scene ThirdScene, Screen ThirdScreen, Label ThirdStateLabel, AWTSequenceEncoder ThirdEncoder,
            SeekableByteChannel TertiaryVideoOut, WritableImage TertiaryWritableImage, WritableImage TertiaryBufferPictureForWritableImage,
            PixelReader TertiaryBackUpWorkAroundImagePR, PixelReader[] TertiaryBackgroundBasisImagePR, PixelReader[] TertiaryBasisImagePR,
            PixelReader[] TertiaryMeasurementBasisImagePR, PixelWriter TertiaryPW,
            ImageView TertiaryBackUpWorkAroundImageView, ImageView[] TertiaryBackgroundBasisImageView, 
            ImageView[] TertiaryBasisImageView, ImageView[] TertiaryMeasurementBasisImageView, boolean TertiaryIsFullScreened,
            double VideoFrameQuantity, int FramesPerSecond, int BasisImageViewIndex, double StartingPoint, double VideoSequenceLoopQuantity,
            double TertiaryBackgroundBasisImageWidth, double TertiaryBackgroundBasisImageHeight, double NumberOfScrollFrames, Parent TertiaryRoot)
            throws IOException, FileNotFoundException{
        vibrantColors = new VibrantColors();
        vibrantColorCombos = new VibrantColorCombos();
        rainbowSoftColorCodesSets = new RainbowSoftColorCodesSets();
        // The two sliders start from opposite three-component arrays, one all 0 and one all 255.
        colorSlider = new ColorSlider(new double[]{0,0,0});
        colorSliderTwo = new ColorSlider(new double[]{255,255,255});
        transparencySlider = 
                new TransparencySlider(new double[]{0.0,0.0,0.0,1.0});
        tempFXColor = Color.BLACK;
        rainbowSoftColor = 
                new RainbowSoftColor(new double[]{0.0,0.0,0.0,1.0});
        // Only the five-slot array is allocated and no element is created, so every entry is null
        // until something assigns it.
        rainbowOvalFitting = new RainbowOvalFitting [5];
        colorArrayReverser = new ColorArrayReverser();
        tertiaryStage = TertiaryStage;
        thirdStackPaneForBasis = ThirdStackPaneForBasis;
        thirdStackPaneForBackground = ThirdStackPaneForBackground;
        thirdStackPaneForMeasurement = ThirdStackPaneForMeasurement;
        thirdStackPaneForBrowser = ThirdStackPaneForBrowser;
        thirdScene = ThirdScene;
        thirdScreen = ThirdScreen;
        thirdStateLabel = ThirdStateLabel;
        tertiaryIsFullScreened = TertiaryIsFullScreened;
        tertiaryBackUpWorkAroundImage = TertiaryBackUpWorkAroundImage;
        videoFrameQuantity  = VideoFrameQuantity;
        framesPerSecond = FramesPerSecond;
        startingPoint = StartingPoint;
        videoSequenceLoopQuantity = VideoSequenceLoopQuantity;
        thirdEncoder = ThirdEncoder;
        tertiaryVideoOut = TertiaryVideoOut;
        tertiaryWritableImage = TertiaryWritableImage;
        // The reader passed as TertiaryBackUpWorkAroundImagePR is stored in
        // tertiaryCurrentBrowserImagePR, because there is no separate field for the backup image's
        // reader.
        tertiaryCurrentBrowserImagePR = TertiaryBackUpWorkAroundImagePR;
        tertiaryPW = TertiaryPW; 
        tertiaryBackUpWorkAroundImageView = TertiaryBackUpWorkAroundImageView;
        tertiaryBasisImage = TertiaryBasisImage;
        tertiaryBackgroundBasisImage = TertiaryBackgroundBasisImage;
        tertiaryMeasurementBasisImage = TertiaryMeasurementBasisImage;
        tertiaryBackgroundBasisImagePR = TertiaryBackgroundBasisImagePR;
        tertiaryBasisImagePR = TertiaryBasisImagePR;
        tertiaryMeasurementBasisImagePR = TertiaryMeasurementBasisImagePR;
        tertiaryBasisImageView = TertiaryBasisImageView;
        tertiaryBackgroundBasisImageView = TertiaryBackgroundBasisImageView;
        tertiaryMeasurementBasisImageView = TertiaryMeasurementBasisImageView;
        tertiaryBufferPictureForWritableImage = TertiaryBufferPictureForWritableImage;
        
        // Width and height come in as plain doubles and are not measured from the background
        // images here.
        tertiaryBackgroundBasisImageWidth = TertiaryBackgroundBasisImageWidth;
        tertiaryBackgroundBasisImageHeight = TertiaryBackgroundBasisImageHeight;
        
        // The folder that holds daldaLin/3Dfxml, as a URL ending in a slash; by default the one on
        // the class path that the views ship in.
        String shippedViews = RainbowVideo.class.getResource("/daldaLin/3Dfxml/").toString();
        // The rainbowsoft.home system property overrides the base and must end with a slash,
        // because the view path is appended by plain string concatenation. For example, with
        // shippedViews file:/opt/app/classes/daldaLin/3Dfxml/, lastIndexOf finds the last
        // daldaLin/3Dfxml/ and the substring keeps file:/opt/app/classes/. The interface view then
        // resolves to file:/opt/app/classes/daldaLin/3Dfxml/View2DInterface.fxml.
        String rainbowSoftHome = System.getProperty("rainbowsoft.home", 
                shippedViews.substring(0, shippedViews.lastIndexOf("daldaLin/3Dfxml/")));
        // All five URLs are built the same way. On MalformedURLException the trace is printed and
        // the URL stays null, so the matching FXMLLoader below receives a null location.
        // URI.create signals bad syntax with IllegalArgumentException, which these blocks do not
        // catch.
        URL interface2DURL = null;
        try {
            interface2DURL = URI.create(
                    rainbowSoftHome + 
                            "daldaLin/3Dfxml/View2DInterface.fxml" )
                    .toURL();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        URL basis2DURL = null;
        try {
            basis2DURL = URI.create(
                    rainbowSoftHome + 
                            "daldaLin/3Dfxml/View2DBasis.fxml" )
                    .toURL();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        URL background2DURL = null;
        try {
            background2DURL = URI.create(
                    rainbowSoftHome + 
                            "daldaLin/3Dfxml/View2DBackground.fxml" )
                    .toURL();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        URL measurement2DURL = null;
        try {
            measurement2DURL = URI.create(
                    rainbowSoftHome + 
                            "daldaLin/3Dfxml/View2DMeasurement.fxml" )
                    .toURL();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        URL browser2DURL = null;
        try {
            browser2DURL = URI.create(
                    rainbowSoftHome + 
                            "daldaLin/3Dfxml/View2DBrowser.fxml" )
                    .toURL();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        
        // Loaders are created only after every URL has been resolved, and nothing is read until
        // the load calls further down.
        FXMLLoader interfaceLoader = new FXMLLoader(interface2DURL);
        FXMLLoader basisLoader = new FXMLLoader(basis2DURL);
        FXMLLoader backgroundLoader = new FXMLLoader(background2DURL);
        // Two loaders for the same measurement URL give two independent node trees, because a
        // JavaFX node can have only one parent at a time. measurementRoot is sized 2 to hold them
        // at index 0 and 1.
        FXMLLoader [] measurementLoader = {new FXMLLoader(measurement2DURL),
            new FXMLLoader(measurement2DURL)};
        FXMLLoader browserLoader = new FXMLLoader(browser2DURL);
        
        // tertiaryRoot comes from the caller and is not loaded from FXML.
        tertiaryRoot = TertiaryRoot;
        measurementRoot = new Parent[2];
        
        // Each load has its own try block, so a failing view prints its trace and leaves only its
        // own root null while the remaining views still load.
        try {
            interfaceRoot = interfaceLoader.load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            basisRoot = basisLoader.load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            backgroundRoot = backgroundLoader.load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            measurementRoot[0] = measurementLoader[0].load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            measurementRoot[1] = measurementLoader[1].load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            browserRoot = browserLoader.load();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        numberOfScrollFrames = NumberOfScrollFrames;
        
        // This is double division, so 700 loops over 7 frames gives 100.0. A videoFrameQuantity of
        // 0 yields Infinity, or NaN when both values are 0, and no exception is thrown.
        sliderInterval = 
                videoSequenceLoopQuantity/videoFrameQuantity;
        
        basisImageViewIndex = BasisImageViewIndex;
        
        completeRainbowFirmSystemDemoVideo = false;
        
        // Create only the content objects that the selected basis image view needs
        if(completeRainbowFirmSystemDemoVideo == true){
            buddhism = new Buddhism();
            magiElite = new MagiElite();
            fwaSplashLogo = new FwaSplashLogo();
            fwaFlagSplashLogo = new FwaFlagSplashLogo();
            rainbowPostPattern2D = new RainbowPostPattern2D();
            diagnostics = new Diagnostics(
                    thirdScreen.getBounds());
            rainbowPattern2D = 
                    new RainbowPattern2D(new double [] {0.0,0.0,0.0,1.0});
            globalSelector = new GlobalSelector();
            fwaFlagLogo = new FwaFlagLogo();
        } else{
            // Any content field not named by the chosen case stays null for the life of this
            // object.
            switch (basisImageViewIndex) {
                // Indices 0 to 3 each build one object: 0 Buddhism, 1 MagiElite, 2 FwaSplashLogo
                // and 3 FwaFlagSplashLogo.
                case 0:
                    buddhism = new Buddhism();
                    break;
                case 1:
                    magiElite = new MagiElite();
                    break;
                case 2:
                    fwaSplashLogo = new FwaSplashLogo();
                    break;
                case 3:
                    fwaFlagSplashLogo = new FwaFlagSplashLogo();
                    break;
                // RainbowPostPattern2D is built for indices 4, 6 to 10, 12, 13, 21, 23, 25 and 27.
                case 4:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                // Diagnostics is built for indices 5, 14 to 19, 22, 26 and 28 to 30. It reads
                // thirdScreen.getBounds(), which depends on thirdScreen having been assigned from
                // the constructor argument above; a null screen throws NullPointerException for
                // these indices.
                case 5:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 6:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 7:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 8:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 9:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 10:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                // Only index 11 builds RainbowPattern2D, which is seeded with a four-element array
                // whose last element is 1.0.
                case 11:
                    rainbowPattern2D = 
                            new RainbowPattern2D(new double [] {0.0,0.0,0.0,1.0});
                    break;
                case 12:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 13:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 14:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 15:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 16:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 17:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 18:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 19:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 20:
                    // Index 20 is the only single index that builds GlobalSelector, as index 24 is
                    // for FwaFlagLogo.
                    globalSelector = new GlobalSelector();
                    break;
                case 21:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 22:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 23:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 24:
                    fwaFlagLogo = new FwaFlagLogo();
                    break;
                case 25:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 26:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 27:
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    break;
                case 28:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 29:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                case 30:
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    break;
                // Index 31 builds all nine content objects at once, matching the full branch
                // above, so Diagnostics again needs a non-null thirdScreen.
                case 31:
                    buddhism = new Buddhism();
                    magiElite = new MagiElite();
                    fwaSplashLogo = new FwaSplashLogo();
                    fwaFlagSplashLogo = new FwaFlagSplashLogo();
                    rainbowPostPattern2D = new RainbowPostPattern2D();
                    diagnostics = new Diagnostics(
                            thirdScreen.getBounds());
                    rainbowPattern2D = 
                            new RainbowPattern2D(new double [] {0.0,0.0,0.0,1.0});
                    globalSelector = new GlobalSelector();
                    fwaFlagLogo = new FwaFlagLogo();
                    break;
                // An index below 0 or above 31 matches no case, so no content object is created
                // and all nine content fields stay null.
                default:
            }
        }
    }
    
}

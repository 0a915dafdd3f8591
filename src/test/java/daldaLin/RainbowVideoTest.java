/*
 * Drives the RainbowVideo constructor with fixed settings and checks what it sets up. The checks
 * cover the slider interval, the two colour sliders, the six view roots for the default, shipped
 * and empty folders, and which content objects each basis image view index builds. The
 * rainbowsoft.home system property picks the folder the views load from. Each test sets or clears
 * it before building its run.
 */
package daldaLin;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;
import javafx.application.Platform;
import javafx.stage.Screen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Sets up video runs through the RainbowVideo constructor, as a caller does, on a headless toolkit.
 */
class RainbowVideoTest{
    
    /**
     * Runs once before all tests, since Screen.getPrimary and view loading need a started toolkit.
     */
    @BeforeAll
    static void startToolkit(){
        Platform.startup(() -> {});
    }
    
    // 700 loops over 7 frames
    static RainbowVideo build(int BasisImageViewIndex) throws IOException{
        // Only the screen, frame quantity 7, basis index and loop quantity 700 are real; every
        // other slot is null or zero.
        return new RainbowVideo(null, null, null, null, null, null, null, null, null, null,
                Screen.getPrimary(), null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, false, 7, 25, BasisImageViewIndex, 0.0, 700, 0.0, 0.0, 0.0, null);
    }
    
    @Test
    void setsUpTheRunFromItsSettings() throws IOException{
        RainbowVideo video = build(40);
        // The expected interval 100.0 is the 700 loops divided by the 7 frames.
        assertEquals(100.0, video.sliderInterval);
        // The first slider starts at black and the second at white.
        assertArrayEquals(new double[]{0,0,0}, video.colorSlider.rgbPosition);
        assertArrayEquals(new double[]{255,255,255}, video.colorSliderTwo.rgbPosition);
    }
    
    @Test
    void loadsTheSixViewsFromTheShippedFolder() throws IOException{
        // With the property cleared, all six roots still load from the default location.
        System.clearProperty("rainbowsoft.home");
        assertEquals(6, loadedRootCount(build(40)));
        System.setProperty("rainbowsoft.home", Path.of("src/main/resources").toUri().toString());
        RainbowVideo video = build(40);
        assertEquals(6, loadedRootCount(video));
        // The two measurement views must be separate loaded roots, not one shared object.
        assertNotSame(video.measurementRoot[0], video.measurementRoot[1]);
    }
    
    static long loadedRootCount(RainbowVideo video){
        Object[] roots = {video.interfaceRoot, video.basisRoot, video.backgroundRoot, 
            video.measurementRoot[0], video.measurementRoot[1], video.browserRoot};
        return Arrays.stream(roots).filter(Objects::nonNull).count();
    }
    
    @Test
    void leavesTheRootsNullWhenTheFolderLacksTheViews(@TempDir Path EmptyFolder) throws IOException{
        // An empty temporary folder holds no views, so every root is null. measurementRoot is
        // still a two-slot array of nulls.
        System.setProperty("rainbowsoft.home", EmptyFolder.toUri().toString());
        RainbowVideo video = build(40);
        assertArrayEquals(new Object[]{null, null, null, null}, new Object[]{video.interfaceRoot, 
            video.basisRoot, video.backgroundRoot, video.browserRoot});
        assertArrayEquals(new Object[2], video.measurementRoot);
    }
    
    /**
     * Index 0, 5 and 11 each build one object, 40 builds none and gives an empty string, and 31
     * builds all nine.
     */
    @ParameterizedTest
    @CsvSource({"0, Buddhism", "5, Diagnostics", "11, RainbowPattern2D", "40, ''",
        "31, Buddhism MagiElite FwaSplashLogo FwaFlagSplashLogo RainbowPostPattern2D Diagnostics "
                + "RainbowPattern2D GlobalSelector FwaFlagLogo"})
    void buildsTheContentObjectsOfTheBasisImageView(int BasisImageViewIndex, String Expected) 
            throws IOException{
        RainbowVideo video = build(BasisImageViewIndex);
        Object[] contents = {video.buddhism, video.magiElite, video.fwaSplashLogo, 
            video.fwaFlagSplashLogo, video.rainbowPostPattern2D, video.diagnostics, 
            video.rainbowPattern2D, video.globalSelector, video.fwaFlagLogo};
        // Names are joined in field order, so the expected string must list them in that same
        // order.
        assertEquals(Expected, Arrays.stream(contents).filter(Objects::nonNull)
                .map(content -> content.getClass().getSimpleName()).collect(Collectors.joining(" ")));
        if(video.diagnostics != null){
            // Diagnostics is checked to be laid out on the primary screen's bounds.
            assertEquals(Screen.getPrimary().getBounds(), video.diagnostics.screenBounds);
        }
    }
    
}

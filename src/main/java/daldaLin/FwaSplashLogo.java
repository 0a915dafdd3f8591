package daldaLin;

/**
 * The splash logo content object of basis image view index 2.
 */
public class FwaSplashLogo{
    
}

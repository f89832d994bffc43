package com.veldaro.pocketrocketfree;

/**
 * PocketRocket creates one in onLoadResources and calls nothing on it.
 */
public class Fling 
{
}

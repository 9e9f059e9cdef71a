javascript:(function(){var banners=document.querySelectorAll('[data-e2e="launch-app-banner"],[data-e2e="open-app-button"]');for(var i=0;i<banners.length;i++){banners[i].style.display='none';}})()
